package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Advertisement;

class AdvertisementManagerTest {

	@Test
	void singleEnabledAdIsPostedWhenNotFirst() throws Exception {
		List<String> posted = new ArrayList<>();
		AdvertisementManager manager = new AdvertisementManager();
		manager.addAdvertisement(new Advertisement(false, "first"));
		manager.addAdvertisement(new Advertisement(true, "second"));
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
		// The tick normally comes from the timer after at least a minute; fire it directly.
		Field timer = AdvertisementManager.class.getDeclaredField("timer");
		timer.setAccessible(true);
		Field listener = AdvertisementTimer.class.getDeclaredField("listener");
		listener.setAccessible(true);

		((AdvertisementTimerListener) listener.get(timer.get(manager))).advertisementTriggered();

		assertEquals(List.of("second"), posted);
	}
}
