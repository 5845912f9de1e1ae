package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements;

import java.util.Timer;
import java.util.TimerTask;

import nl.minoto.java.bonnenprinter.models.Settings;

/**
 * Fires the listener every advertisementInterval minutes while advertisements are enabled.
 */
public class AdvertisementTimer {

	private Timer timer;
	private TimerTask task;

	private Settings settings;

	private AdvertisementTimerListener listener;

	public void startTimer() {
		// setSettings must be called first. If advertisements are disabled at start, no timer is
		// created.
		if (!settings.isEnableAdvertisements())
			return;

		// Stops the running timer, if any, so only one timer runs at a time.
		stopTimer();
		// Timer and task initialize.
		timer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				// This is re-checked on every run, so disabling advertisements stops triggers
				// without cancelling the timer.
				if (!settings.isEnableAdvertisements()) // Prevents timer from being triggered.
					return;

				if (listener != null)
					listener.advertisementTriggered();
			}
		};

		// Schedules the new timer.
		timer.scheduleAtFixedRate(task, getDurationInMillis(), getDurationInMillis());
	}

	/**
	 * Gets the interval from the settings (in minutes) converted to milliseconds.
	 */
	private int getDurationInMillis() {
		// Example: an interval of 5 gives 5 * 60000 = 300000 ms, used as both the first delay and
		// the period. A non-positive result makes scheduleAtFixedRate throw
		// IllegalArgumentException.
		return settings.getAdvertisementInterval() * (60 * 1000);
	}

	public void stopTimer() {
		// Makes sure timer is not null and cancels everything.
		if (timer != null) {
			// A cancelled Timer cannot be scheduled again; startTimer always creates a new one.
			timer.cancel();
			timer.purge();
		}
	}

	public void setSettings(Settings settings) {
		this.settings = settings;
	}

	public void setAdvertisementListener(AdvertisementTimerListener listener) {
		this.listener = listener;
	}

}
