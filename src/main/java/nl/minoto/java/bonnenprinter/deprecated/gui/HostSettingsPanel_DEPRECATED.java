/*
 * Builds a Swing form for host receipt settings. It holds an on/off checkbox, a spinner for the
 * minimum viewer count, a title field, singular and plural words for viewers, and a message area
 * that mentions [name] and [amount] tags. The constructor lays these out on a seven-row,
 * two-column grid inside a padded, titled border and keeps each editable widget in a field. Every
 * getter and setter reads or writes one widget directly, so the components hold the settings.
 * Values are loaded with the setters after construction and collected with the getters.
 */
package nl.minoto.java.bonnenprinter.deprecated.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;

public class HostSettingsPanel_DEPRECATED extends JPanel {

	private static final long serialVersionUID = -6984405310155513863L;
	private JCheckBox enableHostsCheckbox;
	private JSpinner minimumhostSpinner;
	private JTextField hostTitleField;
	private JTextField singlehostField;
	private JTextField pluralhostField;
	private JTextArea hostMessageArea;
	
	/**
	 * Create the panel.
	 */
	public HostSettingsPanel_DEPRECATED() {
		
		/* Setup the Boarders */
		int space = 15;
		Border titleBorder = BorderFactory.createTitledBorder ("host Receipt Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(space, space, space, space);
		// The empty border is applied outside the titled one, which leaves a 15-pixel margin
		// around the visible frame.
		setBorder (BorderFactory.createCompoundBorder (spaceBorder, titleBorder));
		setLayout(new BorderLayout(0, 0));

		JPanel panel = new JPanel();
		add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		// Both arrays have one slot more than the columns and rows in use. All height and width
		// entries stay 0, so component preferred sizes decide each row and column.
		gbl_panel.columnWidths = new int[3];
		gbl_panel.rowHeights = new int[8];
		gbl_panel.columnWeights = new double[]{1.0, 1.0, Double.MIN_VALUE};
		// Only row 6, the message area, has weight 1.0. That row absorbs all extra vertical space
		// while rows 0 to 5 keep their preferred heights.
		gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);

		enableHostsCheckbox = new JCheckBox ("Print Hosts");
		enableHostsCheckbox.setToolTipText ("Select this to Print Receipts on Host Events.");
		GridBagConstraints gbc_enablehostsCheckbox = new GridBagConstraints();
		gbc_enablehostsCheckbox.anchor = GridBagConstraints.LINE_START;
		// Insets are top, left, bottom, right. The bottom 5 separates the rows, and the right 5
		// keeps column 0 apart from column 1.
		gbc_enablehostsCheckbox.insets = new Insets(0, 0, 5, 5);
		gbc_enablehostsCheckbox.gridx = 0;
		gbc_enablehostsCheckbox.gridy = 0;
		panel.add(enableHostsCheckbox, gbc_enablehostsCheckbox);
		
		JLabel minimumhostAmountLabel = new JLabel("Minimum Amount of Viewers");
		GridBagConstraints gbc_minimumhostAmountLabel = new GridBagConstraints();
		gbc_minimumhostAmountLabel.anchor = GridBagConstraints.LINE_START;
		gbc_minimumhostAmountLabel.insets = new Insets(0, 0, 5, 5);
		gbc_minimumhostAmountLabel.gridx = 0;
		gbc_minimumhostAmountLabel.gridy = 1;
		panel.add(minimumhostAmountLabel, gbc_minimumhostAmountLabel);
		
		// The spinner starts at 5, allows 0 to 99999 and steps by 1. Because all four arguments
		// are int, the model holds Integer values, and the cast in getMinimumhostAmount depends on
		// that.
		SpinnerModel minimumhostSpinnerModel = new SpinnerNumberModel (5, 0, 99999, 1);
		minimumhostSpinner = new JSpinner (minimumhostSpinnerModel);
		GridBagConstraints gbc_spinner = new GridBagConstraints();
		gbc_spinner.insets = new Insets(0, 0, 5, 0);
		// HORIZONTAL fill widens the spinner to the full width of column 1.
		gbc_spinner.fill = GridBagConstraints.HORIZONTAL;
		gbc_spinner.gridx = 1;
		gbc_spinner.gridy = 1;
		panel.add(minimumhostSpinner, gbc_spinner);
		
		JLabel lblNewLabel = new JLabel("Receipt Title");
		GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
		gbc_lblNewLabel.anchor = GridBagConstraints.LINE_START;
		gbc_lblNewLabel.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel.gridx = 0;
		gbc_lblNewLabel.gridy = 2;
		panel.add(lblNewLabel, gbc_lblNewLabel);
		
		hostTitleField = new JTextField();
		hostTitleField.setToolTipText("Insert the Title that will appear on top of the Receipt");
		hostTitleField.setText("HOST ALERT!!!");
		GridBagConstraints gbc_hostTitleField = new GridBagConstraints();
		gbc_hostTitleField.insets = new Insets(0, 0, 5, 0);
		gbc_hostTitleField.fill = GridBagConstraints.HORIZONTAL;
		gbc_hostTitleField.gridx = 1;
		gbc_hostTitleField.gridy = 2;
		panel.add(hostTitleField, gbc_hostTitleField);
		hostTitleField.setColumns(30);
		
		JLabel singleLabel = new JLabel("Single viewer");
		GridBagConstraints gbc_singleLabel = new GridBagConstraints();
		gbc_singleLabel.anchor = GridBagConstraints.LINE_START;
		gbc_singleLabel.insets = new Insets(0, 0, 5, 5);
		gbc_singleLabel.gridx = 0;
		gbc_singleLabel.gridy = 3;
		panel.add(singleLabel, gbc_singleLabel);
		
		singlehostField = new JTextField();
		// The default singular word is "viewer" and the plural is "viewers". The getters return
		// whatever the user has typed in place of these.
		singlehostField.setText("viewer");
		singlehostField.setToolTipText("<HTML>In some languages there is a difference between single and plural<BR>Please enter the single form in this field.</HTML>");
		GridBagConstraints gbc_singlehostersField = new GridBagConstraints();
		gbc_singlehostersField.insets = new Insets(0, 0, 5, 0);
		gbc_singlehostersField.fill = GridBagConstraints.HORIZONTAL;
		gbc_singlehostersField.gridx = 1;
		gbc_singlehostersField.gridy = 3;
		panel.add(singlehostField, gbc_singlehostersField);
		singlehostField.setColumns(10);
		
		JLabel pluralLabel = new JLabel("Multiple viewers");
		GridBagConstraints gbc_pluralLabel = new GridBagConstraints();
		gbc_pluralLabel.anchor = GridBagConstraints.LINE_START;
		gbc_pluralLabel.insets = new Insets(0, 0, 5, 5);
		gbc_pluralLabel.gridx = 0;
		gbc_pluralLabel.gridy = 4;
		panel.add(pluralLabel, gbc_pluralLabel);
		
		pluralhostField = new JTextField();
		pluralhostField.setText("viewers");
		pluralhostField.setToolTipText("<HTML>In some languages there is a difference between single and plural<BR>Please enter the single form in this field.</HTML>");
		GridBagConstraints gbc_pluralhostField = new GridBagConstraints();
		gbc_pluralhostField.insets = new Insets(0, 0, 5, 0);
		gbc_pluralhostField.fill = GridBagConstraints.HORIZONTAL;
		gbc_pluralhostField.gridx = 1;
		gbc_pluralhostField.gridy = 4;
		panel.add(pluralhostField, gbc_pluralhostField);
		pluralhostField.setColumns(10);
		
		JLabel hostMessageLabel = new JLabel("Host Message");
		GridBagConstraints gbc_hostMessageLabel = new GridBagConstraints();
		gbc_hostMessageLabel.insets = new Insets(0, 0, 5, 0);
		// With gridwidth 2 and no anchor, the label is centred across both columns.
		gbc_hostMessageLabel.gridwidth = 2;
		gbc_hostMessageLabel.gridx = 0;
		gbc_hostMessageLabel.gridy = 5;
		panel.add(hostMessageLabel, gbc_hostMessageLabel);
		
		hostMessageArea = new JTextArea();
		hostMessageArea.setText("Look at that [name] is hosting with [amount] viewers!!!");
		hostMessageArea.setToolTipText("<HTML>This message will be printed at the bottom of the Receipt.<BR>Leave it empty and nothing will be printed.<BR>You can use the [name] tag to include the username of the Streamer that is hosting you.<BR>You can use the [amount] tag to display the amount of hosters.</HTML>");
		GridBagConstraints gbc_hostMessageArea = new GridBagConstraints();
		gbc_hostMessageArea.gridwidth = 2;
		// The area spans both columns and fills its cell in both directions, so it grows with the
		// panel. It has no insets because nothing lies below it.
		gbc_hostMessageArea.fill = GridBagConstraints.BOTH;
		gbc_hostMessageArea.gridx = 0;
		gbc_hostMessageArea.gridy = 6;
		panel.add(hostMessageArea, gbc_hostMessageArea);
		
	}

	public boolean ishostsEnabled() {
		return enableHostsCheckbox.isSelected();
	}

	public void sethostsEnabled(boolean hostEnabled) {
		enableHostsCheckbox.setSelected(hostEnabled);
	}

	/**
	 * Unboxes the spinner's Integer value. For example, after setMinimumhostAmount(12) the model
	 * holds Integer 12, and this method returns 12.
	 */
	public int getMinimumhostAmount() {
		return (int) minimumhostSpinner.getValue();
	}

	/**
	 * The int is autoboxed to Integer, so the getter's cast still works after this call.
	 */
	public void setMinimumhostAmount(int minimumhostAmount) {
		minimumhostSpinner.setValue(minimumhostAmount);
	}
	
	public String gethostTitle() {
		return hostTitleField.getText();
	}
	
	public void sethostTitle(String title) {
		hostTitleField.setText(title);
	}
	
	public String gethostSingleLabel() {
		return singlehostField.getText();
	}
	
	public void sethostSingleLabel(String singleLabel) {
		singlehostField.setText(singleLabel);
	}
	
	public String gethostPluralLabel() {
		return pluralhostField.getText();
	}
	
	public void sethostPluralLabel(String pluralLabel) {
		pluralhostField.setText(pluralLabel);
	}
	
	/**
	 * Returns the template as typed, with the [name] and [amount] tags left in place.
	 */
	public String gethostMessage() {
		return hostMessageArea.getText();
	}
	
	public void sethostMessage(String hostMessage) {
		hostMessageArea.setText(hostMessage);
	}

}
