package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements;

/**
 * Called by AdvertisementTimer on its Timer thread on every tick while advertisements are enabled.
 */
public interface AdvertisementTimerListener {

	/**
	 * AdvertisementTimer will call this interface when triggered.
	 */
	public void advertisementTriggered();

}
