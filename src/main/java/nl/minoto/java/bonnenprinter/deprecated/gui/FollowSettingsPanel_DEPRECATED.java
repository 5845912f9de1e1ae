/*
 * Builds a Swing form for follow receipt settings: an on/off checkbox, a one-line title field and
 * a multi-line message area, placed on a grid inside a padded, titled border. The constructor
 * creates and places the components and keeps the three editable ones in fields. The getters and
 * setters read and write those widgets directly, so the on-screen components themselves hold the
 * settings. Callers load values through the setters after construction and read them back through
 * the getters.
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class FollowSettingsPanel_DEPRECATED extends JPanel {

	private static final long serialVersionUID = 3170646701581646384L;
	private JTextField followTitleField;
	private JCheckBox enableFollowsCheckbox;
	private JTextArea followMessageTextArea;

	/**
	 * Create the panel.
	 */
	public FollowSettingsPanel_DEPRECATED() {	
		/* Setup the Boarders */
		int space = 15;
		Border titleBorder = BorderFactory.createTitledBorder("Follow Receipt Settings");
		// The empty border is the outer part of the compound border, so the 15-pixel margin
		// surrounds the titled frame instead of sitting inside it.
		Border spaceBorder = BorderFactory.createEmptyBorder(space, space, space, space);
		setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

		setLayout(new BorderLayout(0, 0));
		
		JPanel panel = new JPanel();
		add(panel, BorderLayout.CENTER);
		GridBagLayout gbl_panel = new GridBagLayout();
		// The arrays have one more slot than the two columns and five rows in use. Zero entries
		// set no minimum size, and only column 0 is given a 75-pixel minimum width.
		gbl_panel.columnWidths = new int[3];
		gbl_panel.columnWidths[0] = 75;
		gbl_panel.rowHeights = new int[6];
		// Row 3 holds the message area, and 145 pixels is its minimum height. Row 3 is also the
		// only row with a nonzero weight below, so all extra vertical space goes to it.
		gbl_panel.rowHeights[3] = 145;
		// Equal weights split any extra width evenly between the label column and the field
		// column.
		gbl_panel.columnWeights = new double[]{1.0, 1.0, Double.MIN_VALUE};
		gbl_panel.rowWeights = new double[]{0.0, 0.0, 0.0, 1.0, 0.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);
		
		enableFollowsCheckbox = new JCheckBox("Print Follows");
		enableFollowsCheckbox.setToolTipText("Select this to Print Receipts on Follow Events.");
		GridBagConstraints gbc_enableFollowsCheckbox = new GridBagConstraints();
		gbc_enableFollowsCheckbox.anchor = GridBagConstraints.FIRST_LINE_START;
		// Insets are top, left, bottom, right. The 5 pixels below separate the rows, and the 5 on
		// the right separate column 0 from column 1.
		gbc_enableFollowsCheckbox.insets = new Insets(0, 0, 5, 5);
		gbc_enableFollowsCheckbox.gridx = 0;
		gbc_enableFollowsCheckbox.gridy = 0;
		panel.add(enableFollowsCheckbox, gbc_enableFollowsCheckbox);
		
		JLabel titleLabel = new JLabel("Receipt Title");
		GridBagConstraints gbc_TitleLabel = new GridBagConstraints();
		gbc_TitleLabel.insets = new Insets(0, 0, 5, 5);
		gbc_TitleLabel.anchor = GridBagConstraints.LINE_START;
		gbc_TitleLabel.gridx = 0;
		gbc_TitleLabel.gridy = 1;
		panel.add(titleLabel, gbc_TitleLabel);
		
		followTitleField = new JTextField();
		followTitleField.setToolTipText("Insert the Title that will appear on top of the Receipt");
		followTitleField.setText("New Follower!!!");
		GridBagConstraints gbc_followTitleField = new GridBagConstraints();
		gbc_followTitleField.insets = new Insets(0, 0, 5, 0);
		// HORIZONTAL fill stretches the field across its cell, so setColumns(30) only affects its
		// preferred width.
		gbc_followTitleField.fill = GridBagConstraints.HORIZONTAL;
		gbc_followTitleField.gridx = 1;
		gbc_followTitleField.gridy = 1;
		panel.add(followTitleField, gbc_followTitleField);
		followTitleField.setColumns(30);
		
		JLabel followMessageLabel = new JLabel("Follow Message");
		GridBagConstraints gbc_followMessageLabel = new GridBagConstraints();
		// Spanning both columns with the default CENTER anchor centres the label over the full
		// width.
		gbc_followMessageLabel.gridwidth = 2;
		gbc_followMessageLabel.insets = new Insets(0, 0, 5, 0);
		gbc_followMessageLabel.gridx = 0;
		gbc_followMessageLabel.gridy = 2;
		panel.add(followMessageLabel, gbc_followMessageLabel);
		
		followMessageTextArea = new JTextArea();
		followMessageTextArea.setToolTipText("<HTML>This message will be printed at the bottom of the Receipt.<BR>Leave it empty and nothing will be printed.<BR>You can use the [name] tag to include the username.</HTML>");
		followMessageTextArea.setText("Oh My god [name] is a new Follower!");
		GridBagConstraints gbc_followMessageTextArea = new GridBagConstraints();
		gbc_followMessageTextArea.insets = new Insets(0, 0, 5, 0);
		gbc_followMessageTextArea.gridwidth = 2;
		// BOTH fill lets the area cover both columns and take all the extra height that row 3
		// receives.
		gbc_followMessageTextArea.fill = GridBagConstraints.BOTH;
		gbc_followMessageTextArea.gridx = 0;
		gbc_followMessageTextArea.gridy = 3;
		panel.add(followMessageTextArea, gbc_followMessageTextArea);
		
		JLabel infoLabel = new JLabel("<HTML>This message will be printed at the bottom of the Receipt.<BR>Leave it empty and nothing will be printed.<BR>You can use the [name] tag to include the username.</HTML>");
		GridBagConstraints gbc_infoLabel = new GridBagConstraints();
		gbc_infoLabel.gridwidth = 2;
		gbc_infoLabel.insets = new Insets(0, 0, 0, 5);
		gbc_infoLabel.gridx = 0;
		gbc_infoLabel.gridy = 4;
		panel.add(infoLabel, gbc_infoLabel);

	}

	public boolean isFollowEnabled() {
		return enableFollowsCheckbox.isSelected();
	}
	
	public void setFollowEnabled(boolean enableFollows) {
		enableFollowsCheckbox.setSelected(enableFollows);
	}
	
	public String getFollowTitle() {
		return followTitleField.getText();
	}
	
	public void setFollowTitle(String followTitle) {
		followTitleField.setText(followTitle);
	}
	
	/**
	 * Returns the text exactly as typed, with any [name] tag left unreplaced.
	 */
	public String getFollowMessage() {
		return followMessageTextArea.getText();
	}
	
	public void setFollowMessage(String followMessage) {
		followMessageTextArea.setText(followMessage);
	}
}
