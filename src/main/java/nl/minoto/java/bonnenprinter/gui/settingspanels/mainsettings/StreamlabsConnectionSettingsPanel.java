/*
 * Settings form for the Streamlabs connection: a masked socket token field, a checkbox for
 * printing Streamlabs test events, and a help button that opens a help page through GoToWebsite.
 * The panel is the token field's document listener, so reported edits reach changed, which turns
 * hardReset on until setHardReset(false) is called. setSettings copies a Settings model into the
 * inputs and the getters return their current values.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels.mainsettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SpringLayout;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;

import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.GoToWebsite;

public class StreamlabsConnectionSettingsPanel extends JPanel implements SettingsPanelChangeListener {

	private static final long serialVersionUID = 430011516614250042L;

	private JPasswordField streamlabsSocketTokenField;
	private JCheckBox enableStreamlabsTestEventsCheckBox;
	private JButton helpButton;

	/**
	 * Turned on by changed whenever the token document is edited; in this class only
	 * setHardReset(false) turns it off.
	 */
	private boolean hardReset;

	public StreamlabsConnectionSettingsPanel() {
		initialize();
		setupActionListeners();
		createLayout();
	}

	private void initialize() {
		streamlabsSocketTokenField = new JPasswordField();
		// The panel itself listens to the token document; setText in setSettings changes this
		// document the same way typing does.
		streamlabsSocketTokenField.getDocument().addDocumentListener(this);
		enableStreamlabsTestEventsCheckBox = new JCheckBox("Print Streamlabs Test Events.");

		helpButton = new JButton("Need help setting this up?");
	}

	private void setupActionListeners() {
		helpButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				new GoToWebsite().streamlabsHelp();
			}
		});
	}

	private void createLayout() {
		SpringLayout sl = new SpringLayout();
		this.setLayout(sl);

		int borderspace = 16;
		int top = 12;
		int left = 12;
		int right = -12;
		int spacer = 4;

		Border titleBorder = BorderFactory.createTitledBorder("Streamlabs Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		this.setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

		JLabel streamlabsSocketTokenLabel = new JLabel("Streamlabs Socket Token");
		sl.putConstraint(SpringLayout.NORTH, streamlabsSocketTokenLabel, top, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, streamlabsSocketTokenLabel, left, SpringLayout.WEST, this);
		this.add(streamlabsSocketTokenLabel);

		// Placed 4 px above the label's top edge and 224 px from the panel's west edge, stretching
		// to 12 px from the east edge.
		sl.putConstraint(SpringLayout.NORTH, streamlabsSocketTokenField, -spacer, SpringLayout.NORTH,
				streamlabsSocketTokenLabel);
		sl.putConstraint(SpringLayout.WEST, streamlabsSocketTokenField, 224, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, streamlabsSocketTokenField, right, SpringLayout.EAST, this);
		this.add(streamlabsSocketTokenField);

		sl.putConstraint(SpringLayout.NORTH, enableStreamlabsTestEventsCheckBox, spacer, SpringLayout.SOUTH,
				streamlabsSocketTokenField);
		// Shifted 3 px west of the token field's left edge.
		sl.putConstraint(SpringLayout.WEST, enableStreamlabsTestEventsCheckBox, -3, SpringLayout.WEST,
				streamlabsSocketTokenField);
		this.add(enableStreamlabsTestEventsCheckBox);

		// Anchored to the bottom-right corner, 12 px in from both edges.
		sl.putConstraint(SpringLayout.SOUTH, helpButton, -top, SpringLayout.SOUTH, this);
		sl.putConstraint(SpringLayout.EAST, helpButton, right, SpringLayout.EAST, this);
		this.add(helpButton);
	}

	public void setSettings(Settings settings) {
		// settings must not be null; this replaces the token document's text.
		streamlabsSocketTokenField.setText(settings.getStreamLabsSocketToken());
		enableStreamlabsTestEventsCheckBox.setSelected(settings.isEnableStreamlabsTestEvents());

	}

	// Getters and Setters //
	public String getStreamlabsSocketToken() {
		// Builds a String from the char array getPassword returns, so the token comes back as
		// plain text.
		return new String(streamlabsSocketTokenField.getPassword());
	}

	public boolean isStreamlabsTestEvents() {
		return enableStreamlabsTestEventsCheckBox.isSelected();
	}

	@Override
	public void changed(DocumentEvent e) {
		// Writes to standard output on each document event received, then marks the panel for a
		// hard reset.
		System.out.println("Stream Labs Hard Reset Triggered!!!");
		setHardReset(true);
	}

	public boolean isHardReset() {
		return hardReset;
	}

	public void setHardReset(boolean hardReset) {
		this.hardReset = hardReset;
	}

}
