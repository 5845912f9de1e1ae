/*
 * Settings form for the StreamElements connection: a masked JWT token field, a checkbox for
 * printing StreamElements test events, and a help button that opens a help page through
 * GoToWebsite. The panel registers itself for the token field's document events, and changed turns
 * hardReset on. The flag stays on until setHardReset(false) is called. setSettings loads a
 * Settings model into the two inputs and the getters read them back.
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

public class StreamElementsConnectionSettingsPanel extends JPanel implements SettingsPanelChangeListener {

	private static final long serialVersionUID = 5821256035380905816L;

	private JPasswordField streamelementsJWT;
	private JCheckBox enableStreamelementsTestEventsCheckBox;
	private JButton helpButton;

	/**
	 * Turned on by changed when the token document is edited; in this class only
	 * setHardReset(false) turns it off.
	 */
	private boolean hardReset;

	public StreamElementsConnectionSettingsPanel() {
		initialize();
		setupActionListeners();
		createLayout();
	}

	private void initialize() {
		streamelementsJWT = new JPasswordField();
		// The panel itself is the document listener; setText in setSettings edits this same
		// document just as typing does.
		streamelementsJWT.getDocument().addDocumentListener(this);
		enableStreamelementsTestEventsCheckBox = new JCheckBox("Print Stream Elements Test Events.");

		helpButton = new JButton("Need help setting this up?");
	}

	private void setupActionListeners() {
		helpButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				new GoToWebsite().streamelementsHelp();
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

		Border titleBorder = BorderFactory.createTitledBorder("Stream Elements Settings");
		Border spaceBorder = BorderFactory.createEmptyBorder(borderspace, borderspace, borderspace, borderspace);
		this.setBorder(BorderFactory.createCompoundBorder(spaceBorder, titleBorder));

		JLabel streamElementsJWTTokenLabel = new JLabel("StreamElements JWT Token");
		sl.putConstraint(SpringLayout.NORTH, streamElementsJWTTokenLabel, top, SpringLayout.NORTH, this);
		sl.putConstraint(SpringLayout.WEST, streamElementsJWTTokenLabel, left, SpringLayout.WEST, this);
		this.add(streamElementsJWTTokenLabel);

		// The field's top starts 4 px above the label's top, in the control column 224 px from the
		// west edge.
		sl.putConstraint(SpringLayout.NORTH, streamelementsJWT, -spacer, SpringLayout.NORTH,
				streamElementsJWTTokenLabel);
		sl.putConstraint(SpringLayout.WEST, streamelementsJWT, 224, SpringLayout.WEST, this);
		sl.putConstraint(SpringLayout.EAST, streamelementsJWT, right, SpringLayout.EAST, this);
		this.add(streamelementsJWT);

		sl.putConstraint(SpringLayout.NORTH, enableStreamelementsTestEventsCheckBox, spacer, SpringLayout.SOUTH,
				streamelementsJWT);
		// Shifted 3 px west of the token field's left edge.
		sl.putConstraint(SpringLayout.WEST, enableStreamelementsTestEventsCheckBox, -3, SpringLayout.WEST,
				streamelementsJWT);
		this.add(enableStreamelementsTestEventsCheckBox);

		// Pinned to the bottom-right corner, 12 px in from both edges.
		sl.putConstraint(SpringLayout.SOUTH, helpButton, -top, SpringLayout.SOUTH, this);
		sl.putConstraint(SpringLayout.EAST, helpButton, right, SpringLayout.EAST, this);
		this.add(helpButton);
	}

	public void setSettings(Settings settings) {
		streamelementsJWT.setText(settings.getStreamElementsJWT());
		enableStreamelementsTestEventsCheckBox.setSelected(settings.isEnableStreamelementsTestEvents());
	}

	// Getters and Setters //
	public String getStreamelementsJWT() {
		// getPassword returns a char array; the String built from it gives the caller the token as
		// plain text.
		return new String(streamelementsJWT.getPassword());
	}

	public boolean isEnableStreamelementsTestEvents() {
		return enableStreamelementsTestEventsCheckBox.isSelected();
	}

	@Override
	public void changed(DocumentEvent e) {
		// Writes to standard output on every document event it receives, then marks the panel for
		// a hard reset.
		System.out.println("Stream Elements Hard Reset Triggered!!!");
		setHardReset(true);
	}

	public boolean isHardReset() {
		return hardReset;
	}

	public void setHardReset(boolean hardReset) {
		this.hardReset = hardReset;
	}

}
