/*
 * Acts as the single entry point the GUI uses for settings, labels, event history, raffles and the
 * three websocket clients (StreamLabs, StreamElements and Twitch), with each public method
 * forwarding to one of the objects it creates in its constructor. Chat triggers, advertisements
 * and channel points are held inside the Twitch controller, so their load and save calls go there
 * too. startWebsockets reads tokens and credentials from whatever Settings the settings manager
 * holds at that moment, so settings must be loaded before the sockets are started.
 */
package nl.minoto.java.bonnenprinter.controller;

import jakarta.xml.bind.JAXBException;

import java.util.LinkedList;
import java.util.List;

import nl.minoto.java.bonnenprinter.controller.websocket.streamelements.StreamElementsWebsocket;
import nl.minoto.java.bonnenprinter.controller.websocket.streamlabs.StreamLabsWebsocket;
import nl.minoto.java.bonnenprinter.controller.websocket.twitch.TwitchController;
import nl.minoto.java.bonnenprinter.deprecated.controller.SettingsManager_DEPRECATED;
import nl.minoto.java.bonnenprinter.gui.listeners.JSONObjectEventListener;
import nl.minoto.java.bonnenprinter.gui.listeners.TwitchWebsocketListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;
import nl.minoto.java.bonnenprinter.models.Advertisement;
import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Raffle;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

public class Controller {

	private StreamLabsWebsocket slSocket;
	private StreamElementsWebsocket seSocket;
	private TwitchController twSocket;
	private EventHistoryDB         eventHistory;
	private RaffleDB               raffleDB;
	
	private SettingsManager_DEPRECATED		     settingsManager;
	private LabelsManager						labelsManager;
	
	/**
	 * Overwritten by checkTwitchSettings on every isTwitchReady call, so the constructor's true
	 * and any value passed to setTwitchReady last only until the next check.
	 */
	private boolean twitchReady;

	public Controller() {

		twitchReady = true;

		settingsManager = new SettingsManager_DEPRECATED();
		labelsManager = new LabelsManager();
		eventHistory = new EventHistoryDB();
		raffleDB = new RaffleDB();
		slSocket = new StreamLabsWebsocket();
		seSocket = new StreamElementsWebsocket();
		twSocket = new TwitchController();
	}

	/**
	 * Gives the Twitch controller the current settings and labels and initializes it, but only
	 * when all four Twitch credentials are filled in.
	 */
	public void initializeWebsockets() {
		if (isTwitchReady()) {
			twSocket.setSettings(getSettings(), labelsManager.getLabels());
			twSocket.initialize();
		}
	}
	
	public void startWebsockets() {
		if (isTwitchReady()) {
			// Settings and labels are handed over again here, so edits made since
			// initializeWebsockets reach the Twitch client before it starts.
			twSocket.setSettings(getSettings(), labelsManager.getLabels());
			twSocket.start();
		}

		String slToken = getSettings().getStreamLabsSocketToken();
		// The StreamLabs socket is opened only when a token is set; a null or empty token skips it
		// without an error.
		if (slToken != null && slToken.length() > 0) {
			slSocket.startWebsocket(getSettings(), getLabels());
		}

		String seToken = getSettings().getStreamElementsJWT();
		// The same rule applies to the StreamElements JWT: null or empty means that socket is not
		// started.
		if (seToken != null && seToken.length() > 0) {
			seSocket.startWebsocket(getSettings(), getLabels());
		}

	}
	
	/**
	 * All three clients are stopped without checking whether startWebsockets actually opened them.
	 */
	public void stopWebsockets() {
		slSocket.stopWebsocket();
		seSocket.stopWebsockets();
		twSocket.stop();
	}

	/**
	 * Only the StreamLabs and StreamElements clients report through this JSON listener; Twitch
	 * events go through setTwitchWebsocketListener instead.
	 */
	public void setWebsocketEventListener(JSONObjectEventListener listener) {
		slSocket.setListener(listener);
		seSocket.setStreamElementsEventListener(listener);
	}


	



	public void sendStatusRequest() {
		slSocket.sendStreamlabsStatusRequest();
	}

	// Twitch ChannelpointController Methods //

	public void setTwitchWebsocketListener(TwitchWebsocketListener listener) {
		twSocket.setTwitchWebsocketListener(listener);
	}

	public void saveChannelPointsDB() throws JAXBException {
		twSocket.saveChannelpoints();
	}

	public void loadChannelpointDB() throws JAXBException {
		twSocket.loadChannelpoints();
	}

	public void removeChannelpointEntry(int index) {
		twSocket.removeChannelpointEntry(index);
	}

	public LinkedList<ChannelPoint> getChannelpointDB() {
		return twSocket.getChannelpointDB();
	}
	
	public int getUserId(String username) {
		return twSocket.getUserId(username);
	}
	
	public String getImageUrl() {
		return twSocket.getUserLogoUrl();
	}
	
	public String getImageUrl(String username) {
		return twSocket.getUserLogoUrl(username);
	}
	
	public String getCheermote(String cheermote) {
		return twSocket.getCheermote(cheermote);
	}

	public String importLogoFromTwitch() {
		return twSocket.importLogoFromTwitch();
	}

	public Settings getSettings( ) {
		return settingsManager.getSettings();
	}
	
	public void setSettings(Settings settings) {
		settingsManager.setSettings(settings);
	}

	public void saveSettings() throws JAXBException {
		settingsManager.save();
	}

	public void loadSettings() throws JAXBException {
		settingsManager.load();
	}
	
	public Labels getLabels( ) {
		return labelsManager.getLabels();
	}
	
	public void setLabels(Labels labels) {
		labelsManager.setLabels(labels);
	}

	public void saveLabels() throws JAXBException {
		labelsManager.save();
	}

	public void loadLabels() throws JAXBException {
		labelsManager.load();
	}

	/**
	 * Readiness is recomputed from the current settings on each call, so it follows settings
	 * changes without an explicit refresh.
	 */
	public boolean isTwitchReady() {
		checkTwitchSettings();
		return twitchReady;
	}

	public void setTwitchReady(boolean twitchReady) {
		this.twitchReady = twitchReady;
	}

	/**
	 * All four Twitch fields need at least one character. For example, a user name "abc" with an
	 * empty client ID gives false. A null in any field makes length() throw NullPointerException,
	 * which is caught and also counts as not ready.
	 */
	private void checkTwitchSettings() {
		try {
			if (getSettings().getUserName().length() >= 1 && getSettings().getTwitchClientID().length() >= 1
					&& getSettings().getTwitchSecretID().length() >= 1
					&& getSettings().getPubsubAccesToken().length() >= 1) {
				setTwitchReady(true);
			} else {
				setTwitchReady(false);
			}
		} catch (NullPointerException e) {
			setTwitchReady(false);
		}
	}

	
	// EventHistoryDB methods
	
	public void addEvent(ReceiptPrintModel event) {
		eventHistory.addEvent(event);
	}
	
	public void removeEvent(int index) {
		eventHistory.removeEvent(index);
	}

	public ReceiptPrintModel getLastEvent() {
		return eventHistory.getLastEvent();
	}

	public ReceiptPrintModel getEvent(int index) {
		return eventHistory.getEvent(index);
	}

	public LinkedList<ReceiptPrintModel> getEvents() {
		return eventHistory.getEventsDB();
	}

	public void saveEvents() throws JAXBException {
		eventHistory.saveEvents();
	}
	
	public void loadEvents() throws JAXBException {
		eventHistory.loadEvents();
	}
	


	/**
	 * Delegates to the event history, which compares the event against follows already stored.
	 */
	public boolean isReFollow(ReceiptPrintModel rpm) {
		return eventHistory.isReFollow(rpm);
	}
	
	// RaffleDB methods
	
	public void addRaffle(Raffle raffle) {
		raffleDB.addRaffle(raffle);
	}

	public void removeRaffle(Raffle raffle) {
		raffleDB.removeRaffle(raffle);
	}
	
	public Raffle getRaffle(int index) {
		return raffleDB.getRaffle(index);
	}

	
	public LinkedList<Raffle> getRafflesList() {
		return raffleDB.getRafflesList();
	}


	public void saveRaffles() throws JAXBException {
		raffleDB.saveRaffles();
	}
	
	/**
	 * Replaces the raffle in the in-memory list only; nothing reaches disk until saveRaffles is
	 * called.
	 */
	public void saveRaffle(int index, Raffle raffle) {
		raffleDB.saveRaffle(index, raffle);
	}
	
	public void loadRaffles() throws JAXBException {
		raffleDB.loadRaffles();
	}
	
	
	// ChatTrigger methods
	public List<ChatTrigger> getChatTriggerDB() {
		return twSocket.getChatTriggerDB();
	}
	
	public void addChatTrigger(ChatTrigger ct) {
		twSocket.addChatTrigger(ct);
	}
	
	public void editChatTrigger(ChatTrigger ct, int index) {
		twSocket.editChatTrigger(ct, index);
	}
	
	public void removeChatTrigger(int index) {
		twSocket.removeChatTrigger(index);
	}
	
	public void loadChatTriggersDB() throws JAXBException {
		twSocket.loadChatTriggers();
	}
	
	public void saveChatTriggersDB() throws JAXBException {
		twSocket.saveChatTriggers();
	}
	
	
	// Advertisement methods
	
	public List<Advertisement> getAdvertisements() {
		return twSocket.getAdvertisements();
	}
	
	public void addAdvertisement(Advertisement advertisement) {
		twSocket.addAdvertisement(advertisement);
	}
	
	public void editAdvertisement(int index, String text) {
		twSocket.editAdvertisement(index, text);
	}
	
	public void removeAdvertisement(int index) {
		twSocket.removeAdvertisement(index);
	}

	public void clearAllAdvertisements() {
		twSocket.clearAllAdvertisements();
	}
	
	public void saveAdvertisements() throws JAXBException {
		twSocket.saveAdvertisements();
	}

	public void loadAdvertisements() throws JAXBException {
		twSocket.loadAdvertisements();
	}
}
