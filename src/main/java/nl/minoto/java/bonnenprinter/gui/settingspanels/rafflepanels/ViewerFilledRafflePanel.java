/*
 * Swing settings panel for editing one viewer-filled raffle: a name field, a table of its entries,
 * and buttons that add a blank entry, remove the raffle or save it. The constructor lays out the
 * components with SpringLayout, then fillFields hands the raffle's own entry list to the table
 * model, so cell edits and row removals change the raffle object at once. Remove and save are
 * passed to the SettingsEventListener. Save first copies the name and entries back into the
 * raffle, then sends the raffle with the panel's index.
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
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.models.RaffleEntry;
import nl.minoto.java.bonnenprinter.models.RaffleEntryTableModel;
import nl.minoto.java.bonnenprinter.models.ViewerFilledRaffle;

public class ViewerFilledRafflePanel extends JPanel {

	private static final long serialVersionUID = -7696133961999754424L;

	private SettingsEventListener listener;
	
	/**
	 * Sent back unchanged with saveRaffle; nothing else in the panel reads it.
	 */
	private int index;
	private ViewerFilledRaffle raffle;
	private JLabel raffleNameLabel;
	private JTextField raffleNameTextField;
	private JTable pricesTable;
	private RaffleEntryTableModel tablemodel;
	private JButton saveRaffleButton;
	private JButton addViewerButton;
	private JButton removeRaffleButton;
	private JScrollPane pricesListScrollPane;

	public ViewerFilledRafflePanel(int index, ViewerFilledRaffle raffle, SettingsEventListener listener) {
		this.index = index;
		this.raffle = raffle;
		this.listener = listener;
		// The model has no list until fillFields runs at the end of the constructor.
		tablemodel = new RaffleEntryTableModel();
		
		SpringLayout springLayout = new SpringLayout();
		setLayout(springLayout);
		
		raffleNameLabel = new JLabel("Raffle Name:");
		springLayout.putConstraint(SpringLayout.NORTH, raffleNameLabel, 22, SpringLayout.NORTH, this);
		springLayout.putConstraint(SpringLayout.WEST, raffleNameLabel, 24, SpringLayout.WEST, this);
		add(raffleNameLabel);
		
		raffleNameTextField = new JTextField();
		// Anchored 4 px above the label's top and 4 px below its bottom, so the field is 8 px
		// taller than the label and centred on it.
		springLayout.putConstraint(SpringLayout.NORTH, raffleNameTextField, -4, SpringLayout.NORTH, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.WEST, raffleNameTextField, 10, SpringLayout.EAST, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.SOUTH, raffleNameTextField, 4, SpringLayout.SOUTH, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.EAST, raffleNameTextField, -24, SpringLayout.EAST, this);
		add(raffleNameTextField);
		raffleNameTextField.setColumns(10);
		
		pricesListScrollPane = new JScrollPane();
		springLayout.putConstraint(SpringLayout.NORTH, pricesListScrollPane, 20, SpringLayout.SOUTH, raffleNameLabel);
		springLayout.putConstraint(SpringLayout.WEST, pricesListScrollPane, 24, SpringLayout.WEST, this);
		springLayout.putConstraint(SpringLayout.EAST, pricesListScrollPane, -24, SpringLayout.EAST, this);
		add(pricesListScrollPane);

		saveRaffleButton = new JButton("Save");
		// The table's bottom sits 35 px above the Save button's bottom, which is 10 px above the
		// panel's bottom, so the table stretches between the name row and the button row.
		// SpringLayout resolves this constraint lazily, so it can refer to the button before the
		// button's own constraints are set.
		springLayout.putConstraint(SpringLayout.SOUTH, pricesListScrollPane, -35, SpringLayout.SOUTH, saveRaffleButton);
		add(saveRaffleButton);
		
		pricesTable = new JTable();
		pricesTable.setModel(tablemodel);
		// Column 0 only shows the text "Remove Entry" and acts as a delete control, so it is
		// capped at 50 px.
		pricesTable.getColumnModel().getColumn(0).setMaxWidth(50);
		pricesListScrollPane.setViewportView(pricesTable);
		
		springLayout.putConstraint(SpringLayout.SOUTH, saveRaffleButton, -10, SpringLayout.SOUTH, this);
		springLayout.putConstraint(SpringLayout.EAST, saveRaffleButton, -24, SpringLayout.EAST, this);

		addViewerButton = new JButton("Add a Viewer");
		// The buttons are chained from right to left: Save against the right edge, Add 10 px to
		// its left, Remove 10 px further left, all sharing one bottom line.
		springLayout.putConstraint(SpringLayout.SOUTH, addViewerButton, 0, SpringLayout.SOUTH, saveRaffleButton);
		springLayout.putConstraint(SpringLayout.EAST, addViewerButton, -10, SpringLayout.WEST, saveRaffleButton);
		add(addViewerButton);
		
		removeRaffleButton = new JButton("Remove this Raffle");
		springLayout.putConstraint(SpringLayout.SOUTH, removeRaffleButton, 0, SpringLayout.SOUTH, addViewerButton);
		springLayout.putConstraint(SpringLayout.EAST, removeRaffleButton, -10, SpringLayout.WEST, addViewerButton);
		add(removeRaffleButton);
		
		// Fills the fields before attaching the listeners, so the table already holds the raffle's
		// list when a click arrives.
		fillFields();
		addButtonListeners();
		
	}
	
	private void fillFields() {
		// Passes the list itself, so the model and the raffle share it.
		tablemodel.setRaffleEntrysDB(raffle.getRaffleEntryList());
		raffleNameTextField.setText(raffle.getName());
	}

	private void addButtonListeners() {
		pricesTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// A left click on column 0 ("Remove Entry") removes that viewer from the raffle;
				// the table shows the raffle's own list.
				if(e.getButton() == MouseEvent.BUTTON1 && pricesTable.columnAtPoint(e.getPoint()) == 0) {
					raffle.removeRaffleEntry(pricesTable.rowAtPoint(e.getPoint()));
					// The list was changed directly, not through the model, so the table has to be
					// told to reload.
					tablemodel.fireTableDataChanged();
				}
			}
		});
		addViewerButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The panel has no entry form: the viewer is added as a row that is filled in in
				// the table itself.
				raffle.addRaffleEntry(new RaffleEntry("", ""));
				tablemodel.fireTableDataChanged();
			}
		});
		removeRaffleButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The panel does not change itself here; the listener decides what removal means.
				listener.removeRaffle(raffle);
			}
		});
		saveRaffleButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				listener.saveRaffle(index, createRaffle());
			}
		});
	}

	/**
	 * Returns the same raffle object that was passed in, with its name taken from the text field.
	 * getDB is typed as List, so its entries are copied into a new LinkedList to match
	 * setRaffleEntryList. The raffle then holds the new list while the table model still points at
	 * the old one, and both lists contain the same RaffleEntry objects.
	 */
	private ViewerFilledRaffle createRaffle() {
		raffle.setName(raffleNameTextField.getText());
		LinkedList<RaffleEntry> newList = new LinkedList<RaffleEntry>();
		newList.addAll(tablemodel.getDB());
		raffle.setRaffleEntryList(newList);
		return raffle;
	}
	
	/**
	 * Passing true hides all six visible components and false shows them again; each component
	 * gets the same flag.
	 */
	private void addEntryWindow(boolean showAddWindow) {
		raffleNameLabel.setVisible(!showAddWindow);
		raffleNameTextField.setVisible(!showAddWindow);
		pricesListScrollPane.setVisible(!showAddWindow);
		addViewerButton.setVisible(!showAddWindow);
		saveRaffleButton.setVisible(!showAddWindow);
		removeRaffleButton.setVisible(!showAddWindow);
	}
}
