package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import nl.minoto.java.bonnenprinter.controller.xml.AdvertisementsListWrapper;
import nl.minoto.java.bonnenprinter.models.Advertisement;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

/**
 * Picks an advertisement on each timer tick and passes its text to the listener. With four or more
 * enabled ads, a short history keeps recent picks from repeating.
 */
public class AdvertisementManager {

	/**
	 * Fields.
	 */
	private AdvertisementTimer timer;

	private List<Advertisement> advertisements;
	private ArrayList<Advertisement> history;

	private File file = FileHandler.osFriendly("DCBP\\Data\\advertisements.xml");
	private AdvertisementListener listener;

	/**
	 * Storage.
	 */
	private int maxActiveAdvertisements;

	/**
	 * Debug.
	 */
	private boolean debug = true;

	public AdvertisementManager() {
		timer = new AdvertisementTimer();
		// The timer thread reads the list while the settings window changes it.
		advertisements = new CopyOnWriteArrayList<>();
		history = new ArrayList<>();

		/**
		 * When ever the timer triggers. This method will be announced.
		 */
		timer.setAdvertisementListener(new AdvertisementTimerListener() {
			// Runs on the Timer thread. The enabled count is recomputed on every tick, so enabling
			// or disabling an ad takes effect on the next trigger.
			@Override
			public void advertisementTriggered() {
				/**
				 *  Gets the new amount of active advertisements.
				 */
				maxActiveAdvertisements = getActiveAdvertisements();
				/**
				 * Check if atleast 1 advertisement is active.
				 */
				if (maxActiveAdvertisements != 0) {

					/**
					 *  Gets a new advertisement.
					 */
					final Advertisement ad = getAdvertisement();

					/**
					 * If it is null, it will not do anything and the timer will reset
					 * once again.
					 */
					if (ad != null && ad.getAdvertisementText() != null) {

						/**
						 * If the listener is still alive. Fire the method to the listener
						 */
						if (listener != null) {
							/**
							 * Method that will be fired. It will check if it needs to be
							 * announced or normal said.
							 */
							if (ad.isAnnounce()) {
								listener.announceAdvertisementTriggered(ad.getAdvertisementText());
								print("ANNOUNCE -> " + ad.getAdvertisementText());
							} else {
								listener.normalAdvertisementTriggered(ad.getAdvertisementText());
								print("CHAT -> " + ad.getAdvertisementText());
							}
						}
						/**
						 * History cleanup.
						 */
						cleanHistory();
					} else {
						// Nothing is sent and cleanHistory is skipped for this tick.
						print(ad + " is NULL");
					}
				}
			}
		});
	}

	/**
	 * Returns amount of active advertisements.
	 */
	private int getActiveAdvertisements() {
		// Counts the enabled entries; a count of 0 makes the tick do nothing.
		int ads = 0;
		for (Advertisement ad : advertisements) {
			if (ad.isEnabled())
				ads++;
		}
		return ads;
	}

	/**
	 * When ever returned null, it will basically do nothing.
	 */
	private Advertisement getAdvertisement() {

		if (maxActiveAdvertisements >= 1) {
			/**
			 * Checks if only 1 ad is active. It will ignore history.
			 */
			if (maxActiveAdvertisements == 1) {
				// Returns the one enabled advertisement, wherever it is in the list.
				for (Advertisement ad : advertisements) {
					if (isAdvertisementEnabled(ad)) {
						return ad;
					}
				}
			} else {

				final Advertisement ad = getRandomAdvertisement();

				// Picks are recorded only when at least 4 ads are enabled, so with 2 or 3 an ad
				// can repeat. With 4 enabled, history holds 2 at selection time, so a new pick
				// always differs from the last two.
				if (maxActiveAdvertisements >= 4) {
					history.add(ad);
				}
				return ad;
			}
		}
		return null;
	}

	private boolean isAdvertisementEnabled(Advertisement ad) {
		if (debug)
			print(ad.getAdvertisementText() + " is " + ad.isEnabled());
		return ad.isEnabled();
	}

	private boolean isAdvertisementUsed(Advertisement ad) {
		if (debug)
			print("Is " + ad.getAdvertisementText() + " in history " + history.contains(ad));
		return history.contains(ad);
	}

	private Advertisement getRandomAdvertisement() {
		/**
		 * Generator.
		 */
		final Random rand = new Random();
		/**
		 * Output.
		 */
		Advertisement ad = new Advertisement();
		ad.setEnabled(false);

		/**
		 * Conditions.
		 */
		boolean generatingAd = true;
		int index;

		// History is first trimmed to half the enabled count, since disabling ads can leave it
		// longer. That always leaves at least one enabled ad outside history, so this loop ends.
		while (history.size() > maxActiveAdvertisements / 2) {
			history.remove(0);
		}
		while (generatingAd) {
			index = rand.nextInt(advertisements.size());
			ad = advertisements.get(index);

			/**
			 * Stops once an enabled advertisement that is not in the history is selected.
			 */
			if (isAdvertisementEnabled(ad))
				if (!isAdvertisementUsed(ad))
					generatingAd = false;

			if (debug)
				print("Selected: " + ad.getAdvertisementText());
		}
		return ad;
	}

	private void cleanHistory() {

		// With one enabled ad nothing is added to history, so nothing needs trimming.
		if (maxActiveAdvertisements > 1) {
			// History is limited to half of the active advertisements.
			final int maxhistorySize = maxActiveAdvertisements / 2;

			// Drops at most one oldest entry per tick. Example: 6 enabled gives a limit of 3, so a
			// history of 4 drops back to 3.
			if (history.size() - 1 >= maxhistorySize) {
				history.remove(0);
			}
		}
	}

	public void saveAdvertisements() throws JAXBException {
		JAXBContext c = JAXBContext.newInstance(AdvertisementsListWrapper.class);
		Marshaller m = c.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		AdvertisementsListWrapper w = new AdvertisementsListWrapper();
		w.setAdvertisements(advertisements);

		m.marshal(w, file);
	}

	public void loadAdvertisements() throws JAXBException {
		JAXBContext c = JAXBContext.newInstance(AdvertisementsListWrapper.class);
		Unmarshaller m = c.createUnmarshaller();

		try {
			AdvertisementsListWrapper w = (AdvertisementsListWrapper) m.unmarshal(file);

			// The lists are cleared only after unmarshal succeeds, so a failed read keeps the
			// current entries.
			advertisements.clear();
			history.clear();

			advertisements.addAll(w.getAdvertisements());
		} catch (IllegalArgumentException ie) {
			// On IllegalArgumentException the current list is written to the file instead.
			saveAdvertisements();
		} catch (NullPointerException e) {
			// A null wrapper list fails in addAll after the clear, leaving an empty advertisement
			// list.
			advertisements = new CopyOnWriteArrayList<>();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns unmodifiable advertisement list.
	 */
	public List<Advertisement> getAdvertisements() {
		// A read-only view that still shows later add, edit and remove calls.
		return Collections.unmodifiableList(advertisements);
	}

	public void addAdvertisement(Advertisement advertisement) {
		advertisements.add(advertisement);
	}

	/**
	 * The index is a position in getAdvertisements(). An index out of range throws
	 * IndexOutOfBoundsException.
	 */
	public void editAdvertisement(int index, String text) {
		advertisements.get(index).setAdvertisementText(text);
	}

	public void removeAdvertisement(int selectedIndex) {
		advertisements.remove(selectedIndex);
	}

	/**
	 * Clears the main and history list. Do not use unless you want to clean it
	 * completely.
	 */
	public void clearAllAdvertisements() {
		advertisements.clear();
		history.clear();
	}
	
	/**
	 * Settings go only to the timer and must be set before startTimer().
	 */
	public void setSettings(Settings settings) {
		timer.setSettings(settings);
	}

	/**
	 * Timer features.
	 */

	public void startTimer() {
		timer.startTimer();
	}

	public void stopTimer() {
		timer.stopTimer();
	}

	public void setAdvertisementListener(AdvertisementListener listener) {
		this.listener = listener;
	}

	/**
	 * Debugging.
	 */

	public void print(Object s) {
		System.out.println("AD-TIMER -> " + s);
	}

}
