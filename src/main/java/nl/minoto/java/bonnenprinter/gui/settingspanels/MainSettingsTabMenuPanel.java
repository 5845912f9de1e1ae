/*
 * Groups the main settings and the three connection settings into a tabbed panel with its tabs
 * placed on the left, one tab per sub-panel. setSettings fills all four sub-panels from one
 * Settings object, and the public getters forward to the sub-panel that holds each value, so
 * callers read everything through this class. Hard-reset requests from the Twitch, Streamlabs and
 * StreamElements panels are merged by isHardReset and cleared together by clearHardReset.
 */
package nl.minoto.java.bonnenprinter.gui.settingspanels;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.mainsettings.MainSettingsPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.mainsettings.StreamElementsConnectionSettingsPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.mainsettings.StreamlabsConnectionSettingsPanel;
import nl.minoto.java.bonnenprinter.gui.settingspanels.mainsettings.TwitchConnectionSettingsPanel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.Utils;

public class MainSettingsTabMenuPanel extends JPanel {

	private static final long serialVersionUID = 8400838466396364676L;

	/**
	 * Four sub-panels, created once in initialize and each placed in its own tab by createLayout.
	 */
	private MainSettingsPanel mainSettingsPanel;
	private TwitchConnectionSettingsPanel twitchConnectionsSettingsPanel;
	private StreamlabsConnectionSettingsPanel streamlabsConnectionSettingsPanel;
	private StreamElementsConnectionSettingsPanel streamElementsConnectionSettingsPanel;

	/**
	 * initialize must run first, because createLayout adds the panels it creates to the tabs.
	 */
	public MainSettingsTabMenuPanel() {
		initialize();
		setupActionListeners();
		createLayout();
	}

	private void initialize() {

		mainSettingsPanel = new MainSettingsPanel();
		twitchConnectionsSettingsPanel = new TwitchConnectionSettingsPanel();
		streamlabsConnectionSettingsPanel = new StreamlabsConnectionSettingsPanel();
		streamElementsConnectionSettingsPanel = new StreamElementsConnectionSettingsPanel();
	}

	private void setupActionListeners() {

	}

	private void createLayout() {
		setLayout(new BorderLayout());
		JTabbedPane tabPane = new JTabbedPane();
		tabPane.setTabPlacement(JTabbedPane.LEFT);
		// Tab titles are empty strings, so each tab shows only its icon, and the last argument
		// becomes the hover tooltip that names it.
		tabPane.addTab("", new Utils().printReceiptIcon(), mainSettingsPanel, "Main Settings");
		tabPane.addTab("", new Utils().twitchLogo(), twitchConnectionsSettingsPanel, "Twitch Connection Settings");
		tabPane.addTab("", new Utils().streamlabsLogo(), streamlabsConnectionSettingsPanel, "Streamlabs Connection Settings");
		tabPane.addTab("", new Utils().streamElementsLogo(), streamElementsConnectionSettingsPanel, "Stream Elements Connection Settings");
		add(tabPane, BorderLayout.CENTER);
	}
	
	/**
	 * Every sub-panel receives the same Settings object.
	 */
	public void setSettings(Settings settings) {
		mainSettingsPanel.setSettings(settings);
		twitchConnectionsSettingsPanel.setSettings(settings);
		streamlabsConnectionSettingsPanel.setSettings(settings);
		streamElementsConnectionSettingsPanel.setSettings(settings);
	}
	
	/**
	 * Only the main settings panel receives the listener; the connection panels are not given one
	 * here.
	 */
	public void setSettingsEventListener(SettingsEventListener listener) {
		mainSettingsPanel.setSettingsEventListener(listener);
	}

	public boolean isAutoPrint() {
		return mainSettingsPanel.isAutoPrint();
	}

	public boolean isLogEvents() {
		return mainSettingsPanel.isLogEvents();
	}

	public String getSelectedPrinter() {
		return mainSettingsPanel.getSelectedPrinter();
	}

	public LogoMode getLogoMode() {
		return mainSettingsPanel.getLogoMode();
	}

	/**
	 * Twitch credentials and tokens are read from the Twitch connection panel.
	 */
	public String getTwitchUsername() {
		return twitchConnectionsSettingsPanel.getTwitchUsername();
	}

	public String getTwitchClientID() {
		return twitchConnectionsSettingsPanel.getTwitchClientID();
	}

	public String getTwitchSecretID() {
		return twitchConnectionsSettingsPanel.getTwitchSecretID();
	}

	public String getPubsubToken() {
		return twitchConnectionsSettingsPanel.getPubsubToken();
	}
	
	/**
	 * Streamlabs and StreamElements values come from their own connection panels.
	 */
	public String getStreamlabsSocketToken() {
		return streamlabsConnectionSettingsPanel.getStreamlabsSocketToken();
	}

	public boolean isStreamlabsTestEvents() {		
		return streamlabsConnectionSettingsPanel.isStreamlabsTestEvents();
	}
	
	public String getStreamelementsJWT() {
		return streamElementsConnectionSettingsPanel.getStreamelementsJWT();
	}
	
	public boolean isEnableStreamelementsTestEvents() {
		return streamElementsConnectionSettingsPanel.isEnableStreamelementsTestEvents();
	}

	/**
	 * Reports true if any of the three connection panels has its hard-reset flag set, checking
	 * Twitch, then Streamlabs, then StreamElements. The main settings panel is not consulted.
	 */
	public boolean isHardReset() {
		if(twitchConnectionsSettingsPanel.isHardReset()) {
			return twitchConnectionsSettingsPanel.isHardReset();
		}
		if(streamlabsConnectionSettingsPanel.isHardReset()) {
			return streamlabsConnectionSettingsPanel.isHardReset();
		}
		if(streamElementsConnectionSettingsPanel.isHardReset()) {
			return streamElementsConnectionSettingsPanel.isHardReset();
		}
		return false;
	}

	/**
	 * Resets the flag on all three connection panels, the same three that isHardReset reads.
	 */
	public void clearHardReset() {
		twitchConnectionsSettingsPanel.setHardReset(false);
		streamlabsConnectionSettingsPanel.setHardReset(false);
		streamElementsConnectionSettingsPanel.setHardReset(false);
	}

	/**
	 * Only the Twitch connection panel is told whether the Twitch connection is running.
	 */
	public void setTwitchRunning(boolean running) {
		twitchConnectionsSettingsPanel.setRunning(running);
	}
}
