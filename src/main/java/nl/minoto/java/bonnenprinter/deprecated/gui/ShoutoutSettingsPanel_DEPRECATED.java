/*
 * Builds a Swing form for automatic shout-out settings: two checkboxes switch shout-outs on for
 * host and raid events, two integer spinners hold the minimum viewer and raider counts, and a
 * wrapping text area holds the chat message template. The constructor lays these out in a
 * two-column grid inside a padded, titled border and fills in defaults. The accessor pairs then
 * read and write the controls directly, so the widgets themselves are the only stored copy of the
 * settings. As with Swing components generally, they are meant to be used on the event dispatch
 * thread.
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
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;

/**
 * Editable panel for the shout-out settings, whose values are exposed only through its accessor
 * methods.
 */
public class ShoutoutSettingsPanel_DEPRECATED extends JPanel {

	private static final long serialVersionUID = 6471773073486015050L;

	/**
	 * Component fields are assigned once in the constructor, so every accessor below depends on
	 * construction having finished.
	 */
	private JCheckBox enableHostShoutoutCheckBox;
	private JCheckBox enableRaidShoutoutCheckBox;
	private JSpinner minimumHostSpinner;
	private JSpinner minimumRaidSpinner;
	private JTextArea shoutoutMessageTextArea;

	public ShoutoutSettingsPanel_DEPRECATED() {
		int space = 15;
		Border title = BorderFactory.createTitledBorder("Auto Shout-out Settings");
		Border empty = BorderFactory.createEmptyBorder(space, space, space, space);
		// The empty border is the outer part of the compound, so the 15-pixel gap sits outside the
		// titled frame rather than between the frame and the controls.
		this.setBorder(BorderFactory.createCompoundBorder(empty, title));
		this.setLayout(new BorderLayout(0, 0));

		JPanel panel = new JPanel();
		add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		// Column 0 holds the labels and checkboxes and gets all spare width through its 1.0
		// weight, while column 1 holds the spinners with an 80-pixel minimum.
		gbl_panel.columnWidths = new int[] { 0, 80, 0 };
		gbl_panel.rowHeights = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		gbl_panel.columnWeights = new double[] { 1.0, 0.0, Double.MIN_VALUE };
		// Only row 7, the message text area, has a non-zero weight, so extra vertical space goes
		// to the text area and the rows above keep their preferred heights.
		gbl_panel.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE };
		panel.setLayout(gbl_panel);

		enableHostShoutoutCheckBox = new JCheckBox("Enable Shout-outs on incoming host events");
		GridBagConstraints gbc_enableHostShoutoutCheckBox = new GridBagConstraints();
		gbc_enableHostShoutoutCheckBox.anchor = GridBagConstraints.WEST;
		gbc_enableHostShoutoutCheckBox.insets = new Insets(0, 0, 5, 5);
		gbc_enableHostShoutoutCheckBox.gridx = 0;
		gbc_enableHostShoutoutCheckBox.gridy = 0;
		panel.add(enableHostShoutoutCheckBox, gbc_enableHostShoutoutCheckBox);

		JLabel minimumHostLabel = new JLabel("Minimum amount of viewers  for auto Shout-out");
		GridBagConstraints gbc_minimumHostLabel = new GridBagConstraints();
		gbc_minimumHostLabel.anchor = GridBagConstraints.WEST;
		gbc_minimumHostLabel.insets = new Insets(0, 0, 5, 5);
		gbc_minimumHostLabel.gridx = 0;
		gbc_minimumHostLabel.gridy = 1;
		panel.add(minimumHostLabel, gbc_minimumHostLabel);

		// Integer start, minimum, maximum and step make the model hold Integer values, which the
		// int getters below rely on when they unbox the spinner value.
		SpinnerModel minimumHostSpinnerModel = new SpinnerNumberModel(5, 0, 99999, 1);
		minimumHostSpinner = new JSpinner(minimumHostSpinnerModel);
		GridBagConstraints gbc_minimumHostSpinner = new GridBagConstraints();
		gbc_minimumHostSpinner.fill = GridBagConstraints.BOTH;
		gbc_minimumHostSpinner.insets = new Insets(0, 0, 5, 0);
		gbc_minimumHostSpinner.gridx = 1;
		gbc_minimumHostSpinner.gridy = 1;
		panel.add(minimumHostSpinner, gbc_minimumHostSpinner);

		JSeparator separator = new JSeparator();
		GridBagConstraints gbc_separator = new GridBagConstraints();
		gbc_separator.fill = GridBagConstraints.HORIZONTAL;
		gbc_separator.insets = new Insets(0, 0, 5, 0);
		// Spanning both columns lets the separator run under the labels and the spinners alike.
		gbc_separator.gridwidth = 2;
		gbc_separator.gridx = 0;
		gbc_separator.gridy = 2;
		panel.add(separator, gbc_separator);

		enableRaidShoutoutCheckBox = new JCheckBox("Enable Shout-outs on incoming raid events");
		GridBagConstraints gbc_enableRaidShoutoutCheckBox = new GridBagConstraints();
		gbc_enableRaidShoutoutCheckBox.anchor = GridBagConstraints.WEST;
		gbc_enableRaidShoutoutCheckBox.insets = new Insets(0, 0, 5, 5);
		gbc_enableRaidShoutoutCheckBox.gridx = 0;
		gbc_enableRaidShoutoutCheckBox.gridy = 3;
		panel.add(enableRaidShoutoutCheckBox, gbc_enableRaidShoutoutCheckBox);

		JLabel minimumRaidLabel = new JLabel("Minimum amount of raiders for auto Shout-out");
		GridBagConstraints gbc_minimumRaidLabel = new GridBagConstraints();
		gbc_minimumRaidLabel.anchor = GridBagConstraints.WEST;
		gbc_minimumRaidLabel.insets = new Insets(0, 0, 5, 5);
		gbc_minimumRaidLabel.gridx = 0;
		gbc_minimumRaidLabel.gridy = 4;
		panel.add(minimumRaidLabel, gbc_minimumRaidLabel);

		SpinnerModel minimumRaidSpinnerModel = new SpinnerNumberModel(5, 0, 99999, 1);
		minimumRaidSpinner = new JSpinner(minimumRaidSpinnerModel);
		GridBagConstraints gbc_minimumRaidSpinner = new GridBagConstraints();
		gbc_minimumRaidSpinner.fill = GridBagConstraints.BOTH;
		gbc_minimumRaidSpinner.insets = new Insets(0, 0, 5, 0);
		gbc_minimumRaidSpinner.gridx = 1;
		gbc_minimumRaidSpinner.gridy = 4;
		panel.add(minimumRaidSpinner, gbc_minimumRaidSpinner);

		JSeparator separator_1 = new JSeparator();
		GridBagConstraints gbc_separator_1 = new GridBagConstraints();
		gbc_separator_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_separator_1.insets = new Insets(0, 0, 5, 0);
		gbc_separator_1.gridwidth = 2;
		gbc_separator_1.gridx = 0;
		gbc_separator_1.gridy = 5;
		panel.add(separator_1, gbc_separator_1);

		JLabel shoutoutMessageLabel = new JLabel("Shout-out Chat Message ");
		GridBagConstraints gbc_shoutoutMessageLabel = new GridBagConstraints();
		gbc_shoutoutMessageLabel.insets = new Insets(0, 0, 5, 0);
		// With no anchor set, this label is centred across both columns instead of being
		// left-aligned like the other labels.
		gbc_shoutoutMessageLabel.gridwidth = 2;
		gbc_shoutoutMessageLabel.gridx = 0;
		gbc_shoutoutMessageLabel.gridy = 6;
		panel.add(shoutoutMessageLabel, gbc_shoutoutMessageLabel);

		shoutoutMessageTextArea = new JTextArea();
		shoutoutMessageTextArea.setLineWrap(true);
		// The tooltip tells users about the [name] and [url] placeholders that appear in the
		// default message below.
		shoutoutMessageTextArea.setToolTipText(
				"<HTML>This message will be displayed in the chat.<BR>You can use the [name] tag to include the username of the Streamer that gets the Shout-out.<BR>You can use the [url] tag to leave a link to the user that is gets the Shout-out.</HTML>");
		GridBagConstraints gbc_shoutoutMessageTextArea = new GridBagConstraints();
		gbc_shoutoutMessageTextArea.gridwidth = 2;
		gbc_shoutoutMessageTextArea.insets = new Insets(0, 0, 0, 5);
		gbc_shoutoutMessageTextArea.fill = GridBagConstraints.BOTH;
		gbc_shoutoutMessageTextArea.gridx = 0;
		gbc_shoutoutMessageTextArea.gridy = 7;
		shoutoutMessageTextArea.setText(
				"Please take a moment to check out [name]. Drop a follow at [url] and check out their amazing content!");
		panel.add(shoutoutMessageTextArea, gbc_shoutoutMessageTextArea);

	}

	/**
	 * Returns a boxed Boolean built from the checkbox state, so the result is never null.
	 */
	public Boolean isEnableHostShoutout() {
		return enableHostShoutoutCheckBox.isSelected();
	}

	public void setEnableHostShoutout(boolean value) {
		this.enableHostShoutoutCheckBox.setSelected(value);
	}

	public Boolean isEnableRaidShoutout() {
		return enableRaidShoutoutCheckBox.isSelected();
	}

	public void setEnableRaidShoutout(boolean value) {
		this.enableRaidShoutoutCheckBox.setSelected(value);
	}

	public int getMinimumHostShoutoutAmount() {
		// The cast unboxes the Integer the number model holds; a non-Integer value would throw
		// ClassCastException here.
		return (int) minimumHostSpinner.getValue();
	}

	public void setMinimumHostShoutoutAmount(int minimumHostShoutoutAmount) {
		// The int argument is autoboxed to Integer, which keeps the spinner value the type that
		// the getter's cast expects.
		this.minimumHostSpinner.setValue(minimumHostShoutoutAmount);
	}

	public int getMinimumRaidShoutoutAmount() {
		// Same unboxing as the host getter, relying on the raid spinner's Integer model.
		return (int) minimumRaidSpinner.getValue();
	}

	public void setMinimumRaidShoutoutAmount(int minimumRaidShoutoutAmount) {
		this.minimumRaidSpinner.setValue(minimumRaidShoutoutAmount);
	}

	public String getShoutoutMessage() {
		// Returns the raw template text, with any [name] or [url] placeholders left unchanged.
		return this.shoutoutMessageTextArea.getText();
	}

	public void setShoutoutMessage(String shoutoutMessage) {
		// Replaces the whole template text, including the default message set during construction.
		this.shoutoutMessageTextArea.setText(shoutoutMessage);
	}

}
