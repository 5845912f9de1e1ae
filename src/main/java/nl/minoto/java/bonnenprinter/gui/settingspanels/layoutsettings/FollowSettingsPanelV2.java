/*
 * Edits the receipt settings for follow events: an enable flag, a receipt title and a multi-line
 * message that, according to its tooltip, may contain a [name] tag. As in the sibling panels, the
 * constructor creates widgets with defaults, wires listeners and then lays them out. Here the
 * message area stretches to the panel's bottom edge, and a read-only explanatory text fills the
 * left column under its label. setSettings loads all three values. Only the flag has its own
 * setter, while the title and message are read back through getters.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

public class FollowSettingsPanelV2 extends JPanel {

	private static final long serialVersionUID = 2713988855853087625L;
	
	private JCheckBox enableFollowsCheckbox;
	private JTextField followTitleField;
	private JTextArea followMessageTextArea;
	private JButton resetButton;

	/**
	 * initialize must run first because both later steps use the widgets it creates.
	 */
	public FollowSettingsPanelV2() {
		this.initialize();
		this.setupActionListeners();
		this.createLayout();
	}

	private void initialize() {
		this.enableFollowsCheckbox = new JCheckBox();

		this.followTitleField = new JTextField();
		this.followTitleField.setToolTipText("Insert the Title that will appear on top of the Receipt");
		this.followTitleField.setText("New Follower!!!");

		this.followMessageTextArea = new JTextArea();
		this.followMessageTextArea.setToolTipText(
				"<HTML>This message will be printed at the bottom of the Receipt.<BR>Leave it empty and nothing will be printed.<BR>You can use the [name] tag to include the username.</HTML>");
		// Takes the border of a fresh JTextField so that the multi-line area matches the look of
		// the single-line title input.
		this.followMessageTextArea.setBorder(new JTextField().getBorder());
		this.followMessageTextArea.setText("Oh my god [name] is now following me!");

		this.resetButton = new JButton("Reset to Default");
	}

	private void setupActionListeners() {
		// Each click writes the new selection state to standard output and changes nothing else in
		// the panel.
		this.enableFollowsCheckbox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JCheckBox box = (JCheckBox) e.getSource();
				System.out.println(box.isSelected());
			}
		});

		// Restores the title and message to the texts set in initialize; the checkbox keeps its
		// state.
		this.resetButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				followTitleField.setText("New Follower!!!");
				followMessageTextArea.setText("Oh my god [name] is now following me!");
			}
		});
	}

	private void createLayout() {
		SpringLayout sl = new SpringLayout();
		this.setLayout(sl);

		// Define all the constraints that are needed
		int borderspace = 16;
		int top = 12;
		int bottom = top * -1;
		int left = 12;
		int right = left * -1;
		int spacer = 4;

		// Create titled and Empty border
		Border titleBorder = BorderFactory.createTitledBorder("Follow Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		this.setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

		// This first row sits only 4 px below the panel's top, not 12 as in the sibling panels,
		// and the field starts at x = 12 + 212 = 224.
		sl.putConstraint(SpringLayout.NORTH, this.followTitleField, spacer, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, this.followTitleField, left + 212, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, this.followTitleField, right, SpringLayout.EAST, this);
		this.add(this.followTitleField);

		JLabel titleLabel = new JLabel("Receipt Title");
		// The label has no EAST constraint, so it takes its preferred width from x = 12.
		sl.putConstraint(SpringLayout.NORTH, titleLabel, spacer, SpringLayout.NORTH, this.followTitleField);
		sl.putConstraint(SpringLayout.WEST, titleLabel, left, SpringLayout.WEST, this);
		this.add(titleLabel);

		JLabel followMessageLabel = new JLabel("Follow Message");
		// The label sits 12 px under the title field while the message area starts only 4 px under
		// it, so the label ends up 8 px below the area's top edge.
		sl.putConstraint(SpringLayout.NORTH, followMessageLabel, top, SpringLayout.SOUTH, this.followTitleField);
		sl.putConstraint(SpringLayout.WEST, followMessageLabel, 0, SpringLayout.WEST, titleLabel);
		this.add(followMessageLabel);

		sl.putConstraint(SpringLayout.NORTH, this.followMessageTextArea, spacer, SpringLayout.SOUTH,
				this.followTitleField);
		sl.putConstraint(SpringLayout.WEST, this.followMessageTextArea, 0, SpringLayout.WEST, this.followTitleField);
		sl.putConstraint(SpringLayout.EAST, this.followMessageTextArea, right, SpringLayout.EAST, this);
		// With both NORTH and SOUTH fixed, the area's height follows the panel's height instead of
		// its preferred size; its bottom stays 12 px above the panel's.
		sl.putConstraint(SpringLayout.SOUTH, this.followMessageTextArea, bottom, SpringLayout.SOUTH, this);
		this.add(this.followMessageTextArea);

		// Read-only help text for the left column; word wrapping lets it fit the fixed width
		// between x = 12 and 4 px left of the message area, which is x = 220.
		JTextArea infoTextArea = new JTextArea();
		infoTextArea.setText(
				"This Message will be printed at the bottom of the receipt. \n\nLeave it empty and nothing will be printed.\n\nYou can use the [name] tag to include the username.");
		infoTextArea.setEditable(false);
		infoTextArea.setLineWrap(true);
		infoTextArea.setWrapStyleWord(true);
		infoTextArea.setBorder(new JLabel().getBorder());
		sl.putConstraint(SpringLayout.NORTH, infoTextArea, top, SpringLayout.SOUTH, followMessageLabel);
		sl.putConstraint(SpringLayout.WEST, infoTextArea, left, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, infoTextArea, spacer * -1, SpringLayout.WEST, this.followMessageTextArea);
		// The text ends 12 px above the reset button's top, which is itself 12 px above the
		// panel's bottom, so the button stays below the help text.
		sl.putConstraint(SpringLayout.SOUTH, infoTextArea, bottom, SpringLayout.NORTH, this.resetButton);
		this.add(infoTextArea);

		sl.putConstraint(SpringLayout.SOUTH, this.resetButton, bottom, SpringLayout.SOUTH, this);
		// The button shares the help text's west edge, which is x = 12.
		sl.putConstraint(SpringLayout.WEST, this.resetButton, 0, SpringLayout.WEST, infoTextArea);
		this.add(this.resetButton);
	}
	
	/**
	 * Loads the flag from Settings and the title and message from Labels; a null argument throws
	 * on its first use.
	 */
	public void setSettings(Settings settings, Labels labels) {
		this.enableFollowsCheckbox.setSelected(settings.isEnableFollows());
		this.followTitleField.setText(labels.getFollowTitle());
		this.followMessageTextArea.setText(labels.getFollowMessage());
	}

	public void setEnableFollows(boolean isEnabled) {
		this.enableFollowsCheckbox.setSelected(isEnabled);
	}

	/**
	 * @return the enableFollows
	 */
	public boolean isFollowEnabled() {
		return this.enableFollowsCheckbox.isSelected();
	}

	/**
	 * @return the followTitle
	 */
	public String getFollowTitle() {
		return this.followTitleField.getText();
	}

	/**
	 * @return the followMessage
	 */
	public String getFollowMessage() {
		return this.followMessageTextArea.getText();
	}

}
