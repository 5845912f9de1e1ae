/*
 * Checks that calling startTimer a second time cancels the Timer made by the first call, reading
 * the private timer field through reflection. Settings enable advertisements with an interval of 1
 * before the timer is started.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Settings;

class AdvertisementTimerTest {

	@Test
	void restartCancelsTheRunningTimer() throws Exception {
		Settings settings = new Settings();
		settings.setEnableAdvertisements(true);
		settings.setAdvertisementInterval(1);
		AdvertisementTimer adTimer = new AdvertisementTimer();
		adTimer.setSettings(settings);
		Field field = AdvertisementTimer.class.getDeclaredField("timer");
		field.setAccessible(true);

		adTimer.startTimer();
		// The first Timer is captured before the restart. stopTimer then acts on the second one,
		// so only the restart could have cancelled the first.
		Timer first = (Timer) field.get(adTimer);
		adTimer.startTimer();
		adTimer.stopTimer();

		// A cancelled Timer refuses new tasks.
		assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 60000));
	}
}
