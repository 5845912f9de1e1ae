/*
 * Holds the editable receipt settings for Bits events: an enable flag, a minimum amount, a title,
 * and the singular and plural words. The constructor builds the widgets with their defaults, wires
 * the reset button and only then lays them out, because createLayout attaches constraints to
 * fields that must already exist. Callers fill the panel from Settings and Labels with setSettings
 * and read values back through the getters. The getters return whatever the widgets hold at that
 * moment, since the panel keeps no separate copy of the values.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

public class BitsSettingsPanelV2 extends JPanel {

	private static final long serialVersionUID = 8849655720186851683L;

	/**
	 * Only setSettings and setEnableBits change this box, and isBitsEnabled reports its selection.
	 */
	private JCheckBox enableBitsCheckBox;
	private JSpinner minimumBitsSpinner;
	private JTextField titleField;
	private JTextField singleField;
	private JTextField pluralField;
	private JButton defaultSettingsButtons;

	/**
	 * Order matters: initialize creates every widget, setupActionListeners refers to the spinner
	 * and fields, and createLayout places them; run earlier, either of the later two would find
	 * those fields still null.
	 */
	public BitsSettingsPanelV2() {
		this.initialize();
		this.setupActionListeners();
		this.createLayout();
	}

	/**
	 * Initialize all the fields and buttons.
	 */
	private void initialize() {
		this.enableBitsCheckBox = new JCheckBox();

		// Spinner for minimum amount of bits
		SpinnerModel minimumBitsSpinnerModel = new SpinnerNumberModel(20, 0, 99999, 1);
		// The spinner starts at 20, steps by 1 and is bounded to 0 through 99999; the model is
		// built from int literals, so its value is an Integer, which getMinimumBitsAmount casts
		// to.
		this.minimumBitsSpinner = new JSpinner(minimumBitsSpinnerModel);
		this.minimumBitsSpinner.setToolTipText("The Minimum Amount of Bits that hase to be donated to print Receipt");

		// Title Text Field
		this.titleField = new JTextField();
		this.titleField.setToolTipText("Insert the Title that will appear on top of the Receipt");
		// The reset listener writes these same three texts back, so they must agree with it for
		// Reset to Default to restore what a fresh panel shows.
		this.titleField.setText("Bits!!!");

		this.singleField = new JTextField();
		this.singleField.setText("Bit");

		this.pluralField = new JTextField();
		this.pluralField.setText("Bits");

		this.defaultSettingsButtons = new JButton("Reset to Default");
	}

	/**
	 * Setup the action listeners
	 */
	private void setupActionListeners() {
		// Reset restores only the spinner and the three text fields; the checkbox keeps its
		// current state. setValue(20) autoboxes to Integer, so the getter's cast still holds.
		this.defaultSettingsButtons.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				minimumBitsSpinner.setValue(20);
				titleField.setText("Bits!!!");
				singleField.setText("Bit");
				pluralField.setText("Bits");
			}
		});
	}

	/**
	 * Create the actual layout.
	 */
	private void createLayout() {
		SpringLayout sl = new SpringLayout();
		this.setLayout(sl);

		// Define all the constraints that are needed
		int borderspace = 16;
		int top = 12;
		// Negative offsets measure inward from the panel's south and east edges: right = -12 puts
		// a field's east edge 12 px left of the panel's east edge, and middle = 12 + 212 = 224 is
		// the x where each input column starts.
		int bottom = top * -1;
		int left = 12;
		int middle = left + 212;
		int right = left * -1;
		int spacer = 4;

		// Create titled and Empty border
		Border titleBorder = BorderFactory.createTitledBorder("Bits & Cheer Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		// The empty border is the outer one, leaving 16 px of space around the titled frame rather
		// than inside it.
		this.setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

		// Setup the first input field.
		JLabel subTitleLabel = new JLabel("Receipt Title");
		// Each label hangs off its field: its top sits 4 px below the field's top and its east
		// edge 4 px left of the field's west edge, so it fills the column from x = 12 to x = 220
		// beside that field.
		sl.putConstraint(SpringLayout.NORTH, subTitleLabel, spacer, SpringLayout.NORTH, this.titleField);
		sl.putConstraint(SpringLayout.WEST, subTitleLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, subTitleLabel, spacer * -1, SpringLayout.WEST, this.titleField);
		this.add(subTitleLabel);

		// Only the first row is anchored to the panel, 12 px below its top; every later row hangs
		// from the row above it.
		sl.putConstraint(SpringLayout.NORTH, this.titleField, top, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, this.titleField, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, this.titleField, right, SpringLayout.EAST, this);
		this.add(this.titleField);

		JLabel minBitsAmountLabel = new JLabel("Minimum Bits / cheer Amount");
		sl.putConstraint(SpringLayout.NORTH, minBitsAmountLabel, spacer, SpringLayout.NORTH, this.minimumBitsSpinner);
		sl.putConstraint(SpringLayout.WEST, minBitsAmountLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, minBitsAmountLabel, spacer * -1, SpringLayout.WEST, this.minimumBitsSpinner);
		this.add(minBitsAmountLabel);

		// Rows chain downward 4 px apart, in the order title, spinner, single, plural; inserting a
		// row means repointing the NORTH constraint of the row that follows it.
		sl.putConstraint(SpringLayout.NORTH, this.minimumBitsSpinner, spacer, SpringLayout.SOUTH, this.titleField);
		sl.putConstraint(SpringLayout.WEST, this.minimumBitsSpinner, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, this.minimumBitsSpinner, right, SpringLayout.EAST, this);
		this.add(this.minimumBitsSpinner);

		JLabel singleBitsLabel = new JLabel("Single Bit");
		sl.putConstraint(SpringLayout.NORTH, singleBitsLabel, spacer, SpringLayout.NORTH, this.singleField);
		sl.putConstraint(SpringLayout.WEST, singleBitsLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, singleBitsLabel, spacer * -1, SpringLayout.WEST, this.singleField);
		this.add(singleBitsLabel);

		sl.putConstraint(SpringLayout.NORTH, this.singleField, spacer, SpringLayout.SOUTH, this.minimumBitsSpinner);
		sl.putConstraint(SpringLayout.WEST, this.singleField, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, this.singleField, right, SpringLayout.EAST, this);
		this.add(this.singleField);

		JLabel multipleBitsLabel = new JLabel("Multiple Bits");
		sl.putConstraint(SpringLayout.NORTH, multipleBitsLabel, spacer, SpringLayout.NORTH, this.pluralField);
		sl.putConstraint(SpringLayout.WEST, multipleBitsLabel, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, multipleBitsLabel, spacer * -1, SpringLayout.WEST, this.pluralField);
		this.add(multipleBitsLabel);

		sl.putConstraint(SpringLayout.NORTH, this.pluralField, spacer, SpringLayout.SOUTH, this.singleField);
		sl.putConstraint(SpringLayout.WEST, this.pluralField, middle, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, this.pluralField, right, SpringLayout.EAST, this);
		this.add(this.pluralField);

		// The button has no NORTH constraint; it is pinned at x = 12 and 12 px above the panel's
		// bottom, independent of the input rows.
		sl.putConstraint(SpringLayout.WEST, this.defaultSettingsButtons, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.SOUTH, this.defaultSettingsButtons, bottom, SpringLayout.SOUTH, this);
		this.add(this.defaultSettingsButtons);
	}
	
	/**
	 * Copies the flag and minimum from Settings and the three texts from Labels straight into the
	 * widgets; a null argument throws a NullPointerException on its first use, after any earlier
	 * widgets were already set.
	 */
	public void setSettings(Settings settings, Labels labels) {
		this.enableBitsCheckBox.setSelected(settings.isEnableBits());
		this.minimumBitsSpinner.setValue(settings.getMinimumBitsAmount());
		this.titleField.setText(labels.getBitsTitle());
		this.singleField.setText(labels.getBitSingle());
		this.pluralField.setText(labels.getBitPlural());
	}

	public boolean isBitsEnabled() {
		return this.enableBitsCheckBox.isSelected();
	}

	public void setEnableBits(boolean enableBits) {
		this.enableBitsCheckBox.setSelected(enableBits);
	}

	public int getMinimumBitsAmount() {
		// The cast relies on the spinner holding an Integer, which the model's int construction
		// and the int setter's autoboxing provide.
		return (Integer) this.minimumBitsSpinner.getValue();
	}

	public void setMinimumBitsAmount(int minimumBitsAmount) {
		this.minimumBitsSpinner.setValue(minimumBitsAmount);
	}

	public String getBitsTitle() {
		return this.titleField.getText();
	}

	public void setBitsTitle(String bitsTitle) {
		this.titleField.setText(bitsTitle);
	}

	public String getSingleBitLabel() {
		return this.singleField.getText();
	}

	public void setSingleBitLabel(String singleBitLabel) {
		this.singleField.setText(singleBitLabel);
	}

	public String getPluralBitLabel() {
		return this.pluralField.getText();
	}

	public void setPluralBitLabel(String pluralBits) {
		this.pluralField.setText(pluralBits);
	}

}
