package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements;

/**
 * Receives the text of each advertisement picked by AdvertisementManager. It is called on the
 * java.util.Timer thread, not the caller's thread.
 */
public interface AdvertisementListener {

	/**
	 * Fired by AdvertisementManager when the timer triggers a normal chat advertisement.
	 */
	public void normalAdvertisementTriggered(String advertisementText);

	/**
	 * Fired by AdvertisementManager when the timer triggers an announced advertisement.
	 */
	public void announceAdvertisementTriggered(String advertisementText);

}
