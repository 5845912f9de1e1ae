/*
 * Builds a Swing form for raid receipt settings. It holds an on/off checkbox, a minimum raider
 * count spinner, a title field, singular and plural words for raiders, and a message area that
 * mentions [name] and [amount] tags. The constructor arranges these on a seven-row, two-column
 * grid inside a padded, titled border and stores each editable widget in a field. The accessor
 * pairs read and write those widgets directly, so no separate copy of the settings exists here.
 * Callers push stored values in through the setters after construction and pull the edited ones
 * out through the getters.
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

public class RaidSettingsPanel_DEPRECATED extends JPanel {

	private static final long serialVersionUID = -6984405310155513863L;
	private JCheckBox enableRaidsCheckbox;
	private JSpinner minimumRaidSpinner;
	private JTextField raidTitleField;
	private JTextField singleRaidField;
	private JTextField pluralRaidField;
	private JTextArea raidMessageArea;

	/**
	 * Create the panel.
	 */
	public RaidSettingsPanel_DEPRECATED() {

		/* Setup the Boarders */
		int space = 15;
		Border titleBorder = BorderFactory.createTitledBorder("Raid Receipt Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(space, space, space, space);
		// Putting the empty border outside the titled border gives a 15-pixel gap around the frame
		// rather than inside it.
		setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));
		setLayout(new BorderLayout(0, 0));

		JPanel panel = new JPanel();
		add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		// These arrays have one entry beyond the two columns and seven rows used. They are all
		// zero, which sets no minimum sizes.
		gbl_panel.columnWidths = new int[3];
		gbl_panel.rowHeights = new int[8];
		// Equal column weights of 1.0 share surplus width evenly between labels and inputs.
		gbl_panel.columnWeights = new double[] { 1.0, 1.0, Double.MIN_VALUE };
		// Row 6 is the only row with weight 1.0. When the panel is taller than needed, only the
		// raid message area grows.
		gbl_panel.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE };
		panel.setLayout(gbl_panel);

		enableRaidsCheckbox = new JCheckBox("Print Raids");
		enableRaidsCheckbox.setToolTipText("Select this to Print Receipts on Raid Events.");
		GridBagConstraints gbc_enableRaidsCheckbox = new GridBagConstraints();
		gbc_enableRaidsCheckbox.anchor = GridBagConstraints.LINE_START;
		// Insets are top, left, bottom, right. The 5-pixel bottom inset spaces the rows, and the
		// 5-pixel right inset spaces the two columns.
		gbc_enableRaidsCheckbox.insets = new Insets(0, 0, 5, 5);
		gbc_enableRaidsCheckbox.gridx = 0;
		gbc_enableRaidsCheckbox.gridy = 0;
		panel.add(enableRaidsCheckbox, gbc_enableRaidsCheckbox);

		JLabel minimumRaidAmountLabel = new JLabel("Minimum Amount of Raiders");
		GridBagConstraints gbc_minimumRaidAmountLabel = new GridBagConstraints();
		gbc_minimumRaidAmountLabel.anchor = GridBagConstraints.LINE_START;
		gbc_minimumRaidAmountLabel.insets = new Insets(0, 0, 5, 5);
		gbc_minimumRaidAmountLabel.gridx = 0;
		gbc_minimumRaidAmountLabel.gridy = 1;
		panel.add(minimumRaidAmountLabel, gbc_minimumRaidAmountLabel);

		// The initial minimum is 5, the range is 0 to 99999 and the step is 1. The int arguments
		// make the model store Integer values, which getMinimumRaidAmount casts back to int.
		SpinnerModel minimumRaidSpinnerModel = new SpinnerNumberModel(5, 0, 99999, 1);
		minimumRaidSpinner = new JSpinner(minimumRaidSpinnerModel);
		GridBagConstraints gbc_spinner = new GridBagConstraints();
		gbc_spinner.insets = new Insets(0, 0, 5, 0);
		gbc_spinner.fill = GridBagConstraints.HORIZONTAL;
		gbc_spinner.gridx = 1;
		gbc_spinner.gridy = 1;
		panel.add(minimumRaidSpinner, gbc_spinner);

		JLabel lblNewLabel = new JLabel("Receipt Title");
		GridBagConstraints gbc_lblNewLabel = new GridBagConstraints();
		gbc_lblNewLabel.anchor = GridBagConstraints.LINE_START;
		gbc_lblNewLabel.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel.gridx = 0;
		gbc_lblNewLabel.gridy = 2;
		panel.add(lblNewLabel, gbc_lblNewLabel);

		raidTitleField = new JTextField();
		raidTitleField.setToolTipText("Insert the Title that will appear on top of the Receipt");
		raidTitleField.setText("RAID ALERT!!!");
		GridBagConstraints gbc_raidTitleField = new GridBagConstraints();
		gbc_raidTitleField.insets = new Insets(0, 0, 5, 0);
		gbc_raidTitleField.fill = GridBagConstraints.HORIZONTAL;
		gbc_raidTitleField.gridx = 1;
		gbc_raidTitleField.gridy = 2;
		panel.add(raidTitleField, gbc_raidTitleField);
		// The field is stretched to its cell by HORIZONTAL fill, so 30 columns only sets its
		// preferred width.
		raidTitleField.setColumns(30);

		JLabel singleLabel = new JLabel("Single Raider");
		GridBagConstraints gbc_singleLabel = new GridBagConstraints();
		gbc_singleLabel.anchor = GridBagConstraints.LINE_START;
		gbc_singleLabel.insets = new Insets(0, 0, 5, 5);
		gbc_singleLabel.gridx = 0;
		gbc_singleLabel.gridy = 3;
		panel.add(singleLabel, gbc_singleLabel);

		singleRaidField = new JTextField();
		// The default words are "raider" and "raiders". Their getters hand back whatever text the
		// fields contain.
		singleRaidField.setText("raider");
		singleRaidField.setToolTipText("<HTML>In some languages there is a difference between single and plural<BR>Please enter the single form in this field.</HTML>");
		GridBagConstraints gbc_singleRaidersField = new GridBagConstraints();
		gbc_singleRaidersField.insets = new Insets(0, 0, 5, 0);
		gbc_singleRaidersField.fill = GridBagConstraints.HORIZONTAL;
		gbc_singleRaidersField.gridx = 1;
		gbc_singleRaidersField.gridy = 3;
		panel.add(singleRaidField, gbc_singleRaidersField);
		singleRaidField.setColumns(10);

		JLabel pluralLabel = new JLabel("Multiple Raiders");
		GridBagConstraints gbc_pluralLabel = new GridBagConstraints();
		gbc_pluralLabel.anchor = GridBagConstraints.LINE_START;
		gbc_pluralLabel.insets = new Insets(0, 0, 5, 5);
		gbc_pluralLabel.gridx = 0;
		gbc_pluralLabel.gridy = 4;
		panel.add(pluralLabel, gbc_pluralLabel);

		pluralRaidField = new JTextField();
		pluralRaidField.setText("raiders");
		pluralRaidField.setToolTipText("<HTML>In some languages there is a difference between single and plural<BR>Please enter the single form in this field.</HTML>");
		GridBagConstraints gbc_pluralRaidField = new GridBagConstraints();
		gbc_pluralRaidField.insets = new Insets(0, 0, 5, 0);
		gbc_pluralRaidField.fill = GridBagConstraints.HORIZONTAL;
		gbc_pluralRaidField.gridx = 1;
		gbc_pluralRaidField.gridy = 4;
		panel.add(pluralRaidField, gbc_pluralRaidField);
		pluralRaidField.setColumns(10);

		JLabel raidMessageLabel = new JLabel("Raid Message");
		GridBagConstraints gbc_raidMessageLabel = new GridBagConstraints();
		gbc_raidMessageLabel.insets = new Insets(0, 0, 5, 0);
		// The label spans both columns with the default centre anchor.
		gbc_raidMessageLabel.gridwidth = 2;
		gbc_raidMessageLabel.gridx = 0;
		gbc_raidMessageLabel.gridy = 5;
		panel.add(raidMessageLabel, gbc_raidMessageLabel);

		raidMessageArea = new JTextArea();
		raidMessageArea.setText("Look at that [name] is raiding with [amount] raiders!!!");
		raidMessageArea.setToolTipText("<HTML>This message will be printed at the bottom of the Receipt.<BR>Leave it empty and nothing will be printed.<BR>You can use the [name] tag to include the username of the Streamer that is raiding you.<BR>You can use [amount] to display the amount of raiders.</HTML>");
		GridBagConstraints gbc_raidMessageArea = new GridBagConstraints();
		gbc_raidMessageArea.gridwidth = 2;
		// BOTH fill across two columns lets the area take the full width and all the surplus
		// height of row 6.
		gbc_raidMessageArea.fill = GridBagConstraints.BOTH;
		gbc_raidMessageArea.gridx = 0;
		gbc_raidMessageArea.gridy = 6;
		panel.add(raidMessageArea, gbc_raidMessageArea);

	}

	public boolean isRaidsEnabled() {
		return enableRaidsCheckbox.isSelected();
	}

	public void setRaidsEnabled(boolean raidEnabled) {
		enableRaidsCheckbox.setSelected(raidEnabled);
	}

	/**
	 * Unboxes the spinner value. For example, setMinimumRaidAmount(20) stores Integer 20, and this
	 * method then returns 20.
	 */
	public int getMinimumRaidAmount() {
		return (int) minimumRaidSpinner.getValue();
	}

	/**
	 * Autoboxing turns the int into an Integer, so the cast in the getter remains valid.
	 */
	public void setMinimumRaidAmount(int minimumRaidAmount) {
		minimumRaidSpinner.setValue(minimumRaidAmount);
	}

	public String getRaidTitle() {
		return raidTitleField.getText();
	}

	public void setRaidTitle(String title) {
		raidTitleField.setText(title);
	}

	public String getRaidSingleLabel() {
		return singleRaidField.getText();
	}

	public void setRaidSingleLabel(String singleLabel) {
		singleRaidField.setText(singleLabel);
	}

	public String getRaidPluralLabel() {
		return pluralRaidField.getText();
	}

	public void setRaidPluralLabel(String pluralLabel) {
		pluralRaidField.setText(pluralLabel);
	}

	/**
	 * Returns the message exactly as entered, with [name] and [amount] not substituted.
	 */
	public String getRaidMessage() {
		return raidMessageArea.getText();
	}

	public void setRaidMessage(String raidMessage) {
		raidMessageArea.setText(raidMessage);
	}

}
