/*
 * Routes Twitch PubSub events for bits, channel points, follows, subscriptions and the hype train,
 * plus host and raid notices, to one handler object per event type. Each handler is built with a
 * reference to this instance, which holds the shared settings, labels, Helix handler and GUI
 * listener behind getters and setters. Channel point storage, loading and saving are passed
 * straight through to the channel points handler. The logo URL is worked out here from the logo
 * mode in the settings.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import com.github.twitch4j.pubsub.events.ChannelBitsEvent;
import com.github.twitch4j.pubsub.events.ChannelSubscribeEvent;
import com.github.twitch4j.pubsub.events.FollowingEvent;
import com.github.twitch4j.pubsub.events.HypeTrainConductorUpdateEvent;
import com.github.twitch4j.pubsub.events.HypeTrainCooldownExpirationEvent;
import com.github.twitch4j.pubsub.events.HypeTrainEndEvent;
import com.github.twitch4j.pubsub.events.HypeTrainLevelUpEvent;
import com.github.twitch4j.pubsub.events.HypeTrainProgressionEvent;
import com.github.twitch4j.pubsub.events.HypeTrainStartEvent;
import com.github.twitch4j.pubsub.events.RewardRedeemedEvent;

import jakarta.xml.bind.JAXBException;

import java.util.LinkedList;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.gui.listeners.TwitchWebsocketListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

public class TwitchPubSubHandler {

	private Settings settings;
	private Labels labels;
	private TwitchHelixHandler helix;

	/**
	 * Event handlers.
	 */
	private BitsEventHandler bits = new BitsEventHandler(this);
	/**
	 * Field initializers run before any setter, so each handler is created while settings, labels,
	 * helix and listener are still null; the getters only return real objects once the matching
	 * setters have been called.
	 */
	private ChannelPointsEventHandler channelPoints = new ChannelPointsEventHandler(this);
	private FollowEventHandler follow = new FollowEventHandler(this);
	private HostEventHandler host = new HostEventHandler(this);
	private RaidEventHandler raid = new RaidEventHandler(this);
	private SubscriptionEventHandler subscriptions = new SubscriptionEventHandler(this);
	private HypeTrainHandler hypeTrain = new HypeTrainHandler(this);
	private TwitchWebsocketListener listener;

	public void bitsEvent(ChannelBitsEvent channelBitsEvent) {
		bits.bitsEvent(channelBitsEvent);
	}

	public void channelPointsEvent(RewardRedeemedEvent rewardRedeemedEvent) {
		channelPoints.channelPointsEvent(rewardRedeemedEvent);
	}

	public void removeChannelpointEntry(int selectedIndex) {
		channelPoints.removeChannelpointEntry(selectedIndex);
	}

	public void followEvent(FollowingEvent follow) {
		this.follow.followEvent(follow);
	}

	/**
	 * Host and raid take the raw user name and viewer count rather than an event object.
	 */
	public void hostEvent(String hoster, int viewers) {
		host.hostEvent(hoster, viewers);
	}

	public void raidEvent(String raider, int viewers) {
		raid.raidEvent(raider, viewers);
	}

	public void subscribeEvent(ChannelSubscribeEvent subscribeEvent) {
		subscriptions.subscribeEvent(subscribeEvent);
	}

	/**
	 * Required objects begin here.
	 */

	public void setSettings(Settings settings) {
		this.settings = settings;
	}

	public Settings getSettings() {
		return settings;
	}

	public void setLabels(Labels labels) {
		this.labels = labels;
	}

	public Labels getLabels() {
		return labels;
	}

	public void setHelix(TwitchHelixHandler helix) {
		this.helix = helix;
	}

	public TwitchHelixHandler getHelix() {
		return helix;
	}

	/**
	 * Channel points.
	 */

	public LinkedList<ChannelPoint> getChannelpointDB() {
		return channelPoints.getChannelpointDB();
	}

	public void saveChannelpoints() throws JAXBException {
		channelPoints.saveChannelpoints();
	}

	public void loadChannelpoints() throws JAXBException {
		channelPoints.loadChannelpoints();
	}


	/**
	 * Debug.
	 */

	public void print(Object s) {
		// The prefix sets these console lines apart from those of other parts that print, such as
		// the advertisement timer's "AD-TIMER -> ".
		System.out.println("PUBSUB -> " + s);
	}

	/**
	 * Returns true exactly when setListener was given a non-null listener, so callers can check
	 * this before calling getListener instead of testing for null themselves.
	 */
	public boolean isListenerSafe() {
		if (listener != null)
		    return true;
		return false;
	}

	public void setListener(TwitchWebsocketListener listener) {
		this.listener = listener;
	}
	
	public TwitchWebsocketListener getListener() {
		return listener;
	}

	/**
	 * Returns the logo url depending on the logo mode: the downloaded user logo url,
	 * the custom logo location, or "default".
	 * @return
	 * "default" is returned when no settings object is initialized yet.
	 */
	public String getUserLogoUrl() {
		// With no settings yet the switch is skipped and "default" is returned, so this can be
		// called before setSettings.
		if (settings != null) {
			// Only DOWNLOAD and CUSTOM return from inside the switch; any other logo mode leaves
			// it and reaches the "default" return below.
			switch (settings.getLogoMode()) {
			case DOWNLOAD:
				// DOWNLOAD reads through helix, so setHelix must have been called before this mode
				// is used, or the call fails on a null reference.
				return helix.getImageUrl(settings.getUserName());
			case CUSTOM:
				return settings.getCustomAvatarLogoLocation();
			}
		}
		// Default logo mode or no settings yet.
		return "default";
	}

	/**
	 * All six hype train callbacks go to the same HypeTrainHandler instance, each to its own
	 * method: start, progression, levelUp, end, conductor and cooldown.
	 */
	public void hypetrainStartEvent(HypeTrainStartEvent event) {
		hypeTrain.start(event);
	}

	public void hypeTrainProgressionEvent(HypeTrainProgressionEvent event) {
		hypeTrain.progression(event);
	}

	public void hypeTrainLevelUpEvent(HypeTrainLevelUpEvent event) {
		hypeTrain.levelUp(event);
	}

	public void hypeTrainEndEvent(HypeTrainEndEvent event) {
		hypeTrain.end(event);
	}

	public void hypeTrainConductorUpdateEvent(HypeTrainConductorUpdateEvent event) {
		hypeTrain.conductor(event);
	}

	public void hypeTrainCooldownExpirationEvent(HypeTrainCooldownExpirationEvent event) {
		hypeTrain.cooldown(event);
	}

}
