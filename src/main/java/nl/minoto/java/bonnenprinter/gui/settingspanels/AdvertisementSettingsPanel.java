/*
 * Swing panel for advertisement settings: an enable checkbox and an interval spinner at the top, a
 * table of advertisements in the centre, and add and remove-all buttons at the bottom. The owner
 * pushes data in through setAdvertisementsDB and the setters, and reads the checkbox and spinner
 * back through the getters. The panel never changes the advertisement list itself. Every user
 * action goes to the SettingsEventListener given to setSettingsEventListener, and until that
 * listener is set, clicks and button presses do nothing. After the list changes, refresh must be
 * called so the table rereads it.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.models.Advertisement;
import nl.minoto.java.bonnenprinter.models.AdvertisementsTableModel;

public class AdvertisementSettingsPanel extends JPanel {

	private static final long serialVersionUID = -29341652827045429L;
	/**
	 * Created when the field is initialised, so the constructor can attach it to the table before
	 * any data arrives through setAdvertisementsDB.
	 */
	private AdvertisementsTableModel tableModel = new AdvertisementsTableModel();
	
	private JTable advertisementsTable;
	private JCheckBox enableAdvertisementsCheckBox;
	private JSpinner advertisementIntervalSpinner;
	private JSeparator separator;
	private JPanel buttonPanel;
	private JButton addAdvertisementButton;
	private JButton removeAllButton;
	
	/**
	 * Null until setSettingsEventListener is called; each handler checks for null and then ignores
	 * the event.
	 */
	private SettingsEventListener listener;
	
	public AdvertisementSettingsPanel() {
		setLayout(new BorderLayout(0, 0));
		
		JPanel topPanel = new JPanel();
		this.add(topPanel, BorderLayout.NORTH);
		GridBagLayout gbl_topPanel = new GridBagLayout();
		// Two real columns, 135 and 279 pixels wide; the extra trailing slot with weight
		// Double.MIN_VALUE takes any spare space, so the controls stay in the top-left corner.
		gbl_topPanel.columnWidths = new int[]{135, 279, 0};
		gbl_topPanel.rowHeights = new int[]{22, 0, 0, 0};
		gbl_topPanel.columnWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		gbl_topPanel.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		topPanel.setLayout(gbl_topPanel);
		
		enableAdvertisementsCheckBox = new JCheckBox("Enable Advertisements");
		GridBagConstraints gbc_enableAdvertisementsCheckBox = new GridBagConstraints();
		gbc_enableAdvertisementsCheckBox.insets = new Insets(0, 0, 5, 5);
		gbc_enableAdvertisementsCheckBox.anchor = GridBagConstraints.NORTHWEST;
		gbc_enableAdvertisementsCheckBox.gridx = 0;
		gbc_enableAdvertisementsCheckBox.gridy = 0;
		topPanel.add(enableAdvertisementsCheckBox, gbc_enableAdvertisementsCheckBox);
		
		JLabel intervalLabel = new JLabel("Advertisement Interval in Minutes");
		GridBagConstraints gbc_intervalLabel = new GridBagConstraints();
		gbc_intervalLabel.insets = new Insets(0, 0, 5, 5);
		gbc_intervalLabel.gridx = 0;
		gbc_intervalLabel.gridy = 1;
		topPanel.add(intervalLabel, gbc_intervalLabel);
		
		// Starts at 1, with a range of 1 to 999 and a step of 1, so the user can't pick an
		// interval of zero minutes.
		SpinnerNumberModel spinnerModel = new SpinnerNumberModel(1, 1, 999, 1);
		advertisementIntervalSpinner = new JSpinner(spinnerModel);
		GridBagConstraints gbc_advertisementInstervalSpinner = new GridBagConstraints();
		gbc_advertisementInstervalSpinner.insets = new Insets(0, 0, 5, 0);
		gbc_advertisementInstervalSpinner.gridx = 1;
		gbc_advertisementInstervalSpinner.gridy = 1;
		topPanel.add(advertisementIntervalSpinner, gbc_advertisementInstervalSpinner);
		
		separator = new JSeparator();
		GridBagConstraints gbc_separator = new GridBagConstraints();
		gbc_separator.gridwidth = 2;
		gbc_separator.insets = new Insets(0, 0, 0, 5);
		gbc_separator.gridx = 0;
		gbc_separator.gridy = 2;
		topPanel.add(separator, gbc_separator);
		
		JScrollPane scrollPane = new JScrollPane();
		this.add(scrollPane, BorderLayout.CENTER);
		
		advertisementsTable = new JTable();
		advertisementsTable.setModel(tableModel);
		advertisementsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// These widths assume the model has at least three columns; column 2 is capped at 20
		// pixels because clicking it removes that row (see initActionListeners).
		advertisementsTable.getColumnModel().getColumn(0).setMaxWidth(50);
		advertisementsTable.getColumnModel().getColumn(1).setMaxWidth(70);
		advertisementsTable.getColumnModel().getColumn(2).setMaxWidth(20);
		scrollPane.setViewportView(advertisementsTable);
		
		buttonPanel = new JPanel();
		this.add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		
		addAdvertisementButton = new JButton("Add Advertisement");
		buttonPanel.add(addAdvertisementButton);
		
		removeAllButton = new JButton("Remove all");
		buttonPanel.add(removeAllButton);
		
		
		// Must run last, because the handlers refer to the table and buttons created above.
		initActionListeners();
	}
	
	private void initActionListeners() {
		advertisementsTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Selecting the pressed row first makes getSelectedRow below return the clicked
				// row; a right click only selects.
				int row = advertisementsTable.rowAtPoint(e.getPoint());
				int col = advertisementsTable.columnAtPoint(e.getPoint());
				advertisementsTable.getSelectionModel().setSelectionInterval(row, row);
				if(e.getButton() == MouseEvent.BUTTON1) {	// left click
					int index = advertisementsTable.getSelectedRow();
					if(listener != null) {
						switch(col) {
						// Only column 2 does anything. No row sorter is installed on this table,
						// so the view row index passed on is also the model index.
						case 2:
							listener.advertisementRemoved(index);
							// Redraws the table after the listener has handled the removal, so the
							// removed row disappears from view.
							refresh();
							break;
						}
					}
				}
			}
		});
		addAdvertisementButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(listener != null) {
					listener.advertisementAdded();
				}
			}
		});
		removeAllButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(listener != null) {
					listener.removeAllAdvertisements();
				}
			}
		});
	}
	
	public void setAdvertisementsDB(List<Advertisement> db) {
		// The model shows this list; later changes to the list appear only after refresh().
		this.tableModel.setAdvertisementsDB(db);
	}
	
	public void setEnableAdvertisementsCheckbox(boolean value) {
		this.enableAdvertisementsCheckBox.setSelected(value);
	}
	
	public void setAdvertisementsInterval(int value) {
		this.advertisementIntervalSpinner.setValue(value);
	}
	
	public int getAdvertisementsInterval() {
		// The spinner model was built from ints, so its value is an Integer and this cast unboxes
		// it, giving 1 to 999 from user input.
		return (int) advertisementIntervalSpinner.getValue();
	}
	
	public boolean isEnableAdvertisementsCheckbox() {
		return enableAdvertisementsCheckBox.isSelected();
	}
	
	public void setSettingsEventListener(SettingsEventListener listener) {
		this.listener = listener;
	}
	
	public void refresh() {
		// Tells the JTable to reread every row from the model; needed after any change to the
		// underlying list.
		tableModel.fireTableDataChanged();
	}
}
