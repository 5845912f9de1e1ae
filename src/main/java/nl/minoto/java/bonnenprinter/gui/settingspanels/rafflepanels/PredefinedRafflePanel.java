/*
 * Edits one PredefinedRaffle shown in a tab, together with its position in the raffle list. Two
 * views share the same space and are swapped by addEntryWindow. The main view holds the name, a
 * table of entries, and the remove, add and save buttons; the entry form holds a title, a
 * description, and save and cancel buttons. Entry edits go straight into the raffle object and the
 * table is refreshed afterwards. Save writes the name and a copied entry list back into that
 * raffle and passes it with its index to the SettingsEventListener, while Remove asks the listener
 * to drop the raffle.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.rafflepanels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.models.PredefinedRaffle;
import nl.minoto.java.bonnenprinter.models.RaffleEntry;
import nl.minoto.java.bonnenprinter.models.RaffleEntryTableModel;

public class PredefinedRafflePanel extends JPanel {

	private static final long serialVersionUID = -7696133961999754424L;
	private SettingsEventListener listener;
	private PredefinedRaffle raffle;
	/**
	 * Position of this raffle in the list the tabs were built from; it is sent back with the
	 * edited raffle on save.
	 */
	private int index;
	private JLabel raffleNameLabel;
	private JTextField raffleNameTextField;
	private JScrollPane pricesListScrollPane;
	private JTable pricesTable;
	private RaffleEntryTableModel tablemodel;
	private JButton saveRaffleButton;
	private JButton addRaffleItemButton;
	private JButton removeRaffleButton;

	private JLabel raffleItemTitleLabel;
	private JLabel raffleItemDescriptionLabel;
	private JTextField raffleItemTitleField;
	private JTextArea raffleItemDescriptionArea;
	private JButton saveRaffleEntryButton;
	private JButton cancelRaffleEntryButton;



	/**
	 * Create the panel.
	 */
	public PredefinedRafflePanel(int index, PredefinedRaffle raffle, SettingsEventListener listener) {

		this.index = index;
		this.raffle = raffle;
		this.listener = listener;
		SpringLayout springLayout = new SpringLayout();
		setLayout(springLayout);

		raffleNameLabel = new JLabel("Raffle Name:");
		raffleNameTextField = new JTextField();

		pricesListScrollPane = new JScrollPane();

		pricesTable = new JTable();
		tablemodel = new RaffleEntryTableModel();

		removeRaffleButton = new JButton("Remove this Raffle");
		addRaffleItemButton = new JButton("Add Raffle Entry");
		saveRaffleButton = new JButton("Save");

		//Mainpanel layout
		springLayout.putConstraint(SpringLayout.NORTH, raffleNameLabel, 22, SpringLayout.NORTH, this);
		springLayout.putConstraint(SpringLayout.WEST, raffleNameLabel, 24, SpringLayout.WEST, this);
		add(raffleNameLabel);

		raffleNameTextField.setColumns(10);
		springLayout.putConstraint(SpringLayout.NORTH, raffleNameTextField, -4, SpringLayout.NORTH, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.WEST, raffleNameTextField, 10, SpringLayout.EAST, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.SOUTH, raffleNameTextField, 4, SpringLayout.SOUTH, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.EAST, raffleNameTextField, -24, SpringLayout.EAST, this);
		add(raffleNameTextField);


		springLayout.putConstraint(SpringLayout.NORTH, pricesListScrollPane, 20, SpringLayout.SOUTH, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.WEST, pricesListScrollPane, 24, SpringLayout.WEST, this);
		springLayout.putConstraint(SpringLayout.EAST, pricesListScrollPane, -24, SpringLayout.EAST, this);
		// The table's scroll pane ends 35 px above the bottom of the Save button, which itself
		// sits 10 px above the panel bottom, leaving a strip for the button row.
		springLayout.putConstraint(SpringLayout.SOUTH, pricesListScrollPane, -35, SpringLayout.SOUTH, saveRaffleButton);		
		add(pricesListScrollPane);

		pricesTable.setModel(tablemodel);
		// Column 0 is the remove column that the mouse handler watches, and it is capped at 50 px
		// wide.
		pricesTable.getColumnModel().getColumn(0).setMaxWidth(50);
		pricesListScrollPane.setViewportView(pricesTable);

		// The buttons chain right to left from Save, all sharing its bottom edge: Add Raffle Entry
		// sits 10 px left of Save, and Remove this Raffle sits 10 px left of that.
		springLayout.putConstraint(SpringLayout.SOUTH, removeRaffleButton, 0, SpringLayout.SOUTH, addRaffleItemButton);
		springLayout.putConstraint(SpringLayout.EAST, removeRaffleButton, -10, SpringLayout.WEST, addRaffleItemButton);
		add(removeRaffleButton);

		springLayout.putConstraint(SpringLayout.SOUTH, addRaffleItemButton, 0, SpringLayout.SOUTH, saveRaffleButton);
		springLayout.putConstraint(SpringLayout.EAST, addRaffleItemButton, -10, SpringLayout.WEST, saveRaffleButton);
		add(addRaffleItemButton);

		springLayout.putConstraint(SpringLayout.SOUTH, saveRaffleButton, -10, SpringLayout.SOUTH, this);
		springLayout.putConstraint(SpringLayout.EAST, saveRaffleButton, -24, SpringLayout.EAST, this);
		add(saveRaffleButton);

		//Raffle Add Window

		raffleItemTitleLabel = new JLabel("Title: ");
		// The entry form reuses the top-left spot of the name row. Its components start hidden,
		// and only addEntryWindow switches them on.
		springLayout.putConstraint(SpringLayout.NORTH, raffleItemTitleLabel, 22, SpringLayout.NORTH, this);
		springLayout.putConstraint(SpringLayout.WEST, raffleItemTitleLabel, 24, SpringLayout.WEST, this);
		raffleItemTitleLabel.setVisible(false);
		add(raffleItemTitleLabel);

		raffleItemTitleField = new JTextField();
		raffleItemTitleField.setColumns(10);
		raffleItemTitleField.setVisible(false);
		springLayout.putConstraint(SpringLayout.NORTH, raffleItemTitleField, -4, SpringLayout.NORTH, raffleItemTitleLabel);
		// The title field lines up with the name field's left edge, so both views use the same
		// column.
		springLayout.putConstraint(SpringLayout.WEST, raffleItemTitleField, 0, SpringLayout.WEST, raffleNameTextField);
		springLayout.putConstraint(SpringLayout.SOUTH, raffleItemTitleField, 4, SpringLayout.SOUTH, raffleItemTitleLabel);
		springLayout.putConstraint(SpringLayout.EAST, raffleItemTitleField, -24, SpringLayout.EAST, this);
		add(raffleItemTitleField);

		raffleItemDescriptionLabel = new JLabel("Smallprint Message");
		raffleItemDescriptionLabel.setVisible(false);
		springLayout.putConstraint(SpringLayout.NORTH, raffleItemDescriptionLabel, 24, SpringLayout.NORTH, raffleItemTitleLabel);
		springLayout.putConstraint(SpringLayout.WEST, raffleItemDescriptionLabel, 0, SpringLayout.WEST, raffleItemTitleLabel);
		add(raffleItemDescriptionLabel);

		raffleItemDescriptionArea = new JTextArea();
		raffleItemDescriptionArea.setVisible(false);
		springLayout.putConstraint(SpringLayout.NORTH, raffleItemDescriptionArea, 24, SpringLayout.NORTH, raffleItemDescriptionLabel);
		springLayout.putConstraint(SpringLayout.WEST, raffleItemDescriptionArea, 24, SpringLayout.WEST, this);
		// The description area fills down to 34 px above the bottom of the Save button, about
		// where the table ends in the main view.
		springLayout.putConstraint(SpringLayout.SOUTH, raffleItemDescriptionArea, -34, SpringLayout.SOUTH, saveRaffleButton);
		springLayout.putConstraint(SpringLayout.EAST, raffleItemDescriptionArea, -24, SpringLayout.EAST, this);
		add(raffleItemDescriptionArea);

		saveRaffleEntryButton = new JButton("Save Raffle Entry");
		cancelRaffleEntryButton = new JButton("Cancel Raffle Entry");
		cancelRaffleEntryButton.setVisible(false);
		// Save Raffle Entry takes the same corner as Save, and Cancel sits 10 px to its left,
		// mirroring the main view's button row.
		springLayout.putConstraint(SpringLayout.SOUTH, cancelRaffleEntryButton, 0, SpringLayout.SOUTH, saveRaffleEntryButton);
		springLayout.putConstraint(SpringLayout.EAST, cancelRaffleEntryButton, -10, SpringLayout.WEST, saveRaffleEntryButton);
		add(cancelRaffleEntryButton);

		saveRaffleEntryButton.setVisible(false);
		springLayout.putConstraint(SpringLayout.SOUTH, saveRaffleEntryButton, -10, SpringLayout.SOUTH, this);
		springLayout.putConstraint(SpringLayout.EAST, saveRaffleEntryButton, -24, SpringLayout.EAST, this);
		add(saveRaffleEntryButton);
		// Filling the fields needs the model and the name field built above, and the listeners are
		// attached last.
		fillFields();
		addButtonListeners();

	}

	private void fillFields() {
		// Loads the table and name field from the raffle passed in; an edited name reaches the
		// raffle only when Save runs createRaffle.
		tablemodel.setRaffleEntrysDB(raffle.getRaffleEntryList());
		raffleNameTextField.setText(raffle.getName());
	}
	
	
	private void addButtonListeners() {
		pricesTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// A left click on column 0 ("Remove Entry") removes that entry from the raffle;
				// the table shows the raffle's own list.
				if(e.getButton() == MouseEvent.BUTTON1 && pricesTable.columnAtPoint(e.getPoint()) == 0) {
					// The row under the click is used as the entry index, and the table is then
					// redrawn from the changed list.
					raffle.removeRaffleEntry(pricesTable.rowAtPoint(e.getPoint()));
					tablemodel.fireTableDataChanged();
				}
			}
		});
		addRaffleItemButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Hides the main view and shows the empty entry form.
				addEntryWindow(true);
			}
		});
		saveRaffleEntryButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The new entry takes the current title and description text. The form is cleared
				// before it is hidden so the next open starts empty, and the table is refreshed to
				// show the added row.
				raffle.addRaffleEntry(new RaffleEntry(raffleItemTitleField.getText(), raffleItemDescriptionArea.getText()));
				raffleItemTitleField.setText("");
				raffleItemDescriptionArea.setText("");
				addEntryWindow(false);
				tablemodel.fireTableDataChanged();
			}
		});
		removeRaffleButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Removal is requested by raffle object, while save goes by index.
				listener.removeRaffle(raffle);
			}
		});
		cancelRaffleEntryButton.addActionListener(new ActionListener() {	
			@Override
			public void actionPerformed(ActionEvent e) {
				// Cancel clears the typed text the same way save does, but adds no entry.
				raffleItemTitleField.setText("");
				raffleItemDescriptionArea.setText("");
				addEntryWindow(false);
				
			}
		});
		
		saveRaffleButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// createRaffle writes the edits into this same raffle object before it is handed
				// to the listener with this tab's index.
				listener.saveRaffle(index, createRaffle());
			}
		});

	}

	/**
	 * Returns the raffle this panel was built with, after updating it from the current name text
	 * and the model's entries.
	 */
	private PredefinedRaffle  createRaffle() {
		raffle.setName(raffleNameTextField.getText());
		LinkedList<RaffleEntry> newList = new LinkedList<>();
		// The model's entries are copied into a new LinkedList, so the raffle ends up holding a
		// new list object with the same entries in the same order.
		newList.addAll(tablemodel.getDB());
		raffle.setRaffleEntryList(newList);	
		return raffle;
	}

	/**
	 * Swaps the two views in place: true hides the name row, table and main buttons and shows the
	 * entry form, and false does the reverse. The views overlap in the layout, so only one set
	 * should be visible at a time.
	 */
	private void addEntryWindow(boolean showAddWindow) {
		raffleNameLabel.setVisible(!showAddWindow);
		raffleNameTextField.setVisible(!showAddWindow);
		pricesListScrollPane.setVisible(!showAddWindow);
		removeRaffleButton.setVisible(!showAddWindow);
		addRaffleItemButton.setVisible(!showAddWindow);
		saveRaffleButton.setVisible(!showAddWindow);
		raffleItemTitleLabel.setVisible(showAddWindow);
		raffleItemTitleField.setVisible(showAddWindow);
		raffleItemDescriptionLabel.setVisible(showAddWindow);
		raffleItemDescriptionArea.setVisible(showAddWindow);
		saveRaffleEntryButton.setVisible(showAddWindow);
		cancelRaffleEntryButton.setVisible(showAddWindow);
	}
}
