/*
 * Triggers the advertisement manager's timer callback directly through reflection, instead of
 * waiting for the timer. Both listener methods add to one list, so normal and announce posts count
 * alike. The tests check which enabled ads get posted, given the ads the manager has already
 * posted.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Advertisement;

class AdvertisementManagerTest {

	private final List<String> posted = new ArrayList<>();
	private final AdvertisementManager manager = new AdvertisementManager();

	AdvertisementManagerTest() {
		manager.setAdvertisementListener(new AdvertisementListener() {
			@Override
			public void normalAdvertisementTriggered(String advertisementText) {
				posted.add(advertisementText);
			}

			@Override
			public void announceAdvertisementTriggered(String advertisementText) {
				posted.add(advertisementText);
			}
		});
	}

	@Test
	void singleEnabledAdIsPostedWhenNotFirst() throws Exception {
		// With "first" disabled, "second" is the only candidate, so one tick posts exactly it.
		manager.addAdvertisement(new Advertisement(false, "first"));
		manager.addAdvertisement(new Advertisement(true, "second"));

		tick();

		assertEquals(List.of("second"), posted);
	}

	@Test
	void adsLeftEnabledArePostedWhenAllAreInHistory() throws Exception {
		List<Advertisement> ads = new ArrayList<>();
		for (String text : List.of("a", "b", "c", "d")) {
			ads.add(new Advertisement(true, text));
			manager.addAdvertisement(ads.get(ads.size() - 1));
		}
		// Two ticks post two of the four ads, and the manager chooses which, so the loop below
		// reads them back from posted.
		tick();
		tick();
		// Only the two ads just posted, both still in the history, stay enabled.
		for (Advertisement ad : ads) {
			ad.setEnabled(posted.contains(ad.getAdvertisementText()));
		}

		// The preemptive 10-second timeout makes the test fail instead of hang if the tick never
		// returns; the third tick must still post one of the two enabled ads.
		assertTimeoutPreemptively(Duration.ofSeconds(10), this::tick);

		assertEquals(3, posted.size());
	}

	/** The tick normally comes from the timer after at least a minute; fire it directly. */
	private void tick() throws Exception {
		// Reads the manager's private timer field, then that timer's private listener, and calls
		// advertisementTriggered on it; renaming either field breaks this helper.
		Field timer = AdvertisementManager.class.getDeclaredField("timer");
		timer.setAccessible(true);
		Field listener = AdvertisementTimer.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((AdvertisementTimerListener) listener.get(timer.get(manager))).advertisementTriggered();
	}
}
