/*
 * Sends hype train progression, end, start and cooldown events to the pubsub handler. Progression
 * events collect per-user contributions in one handler, and an end event's reason decides whether
 * a summary receipt follows and what it covers. Display names come from a helix handler subclass
 * set after the handler is built. With log files on, start and cooldown events are written as JSON
 * under DCBP/Logs/Events.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.philippheuer.events4j.core.EventManager;
import com.github.twitch4j.pubsub.domain.HypeProgression;
import com.github.twitch4j.pubsub.domain.HypeTrainEnd;
import com.github.twitch4j.pubsub.domain.HypeTrainStart;
import com.github.twitch4j.pubsub.events.HypeTrainCooldownExpirationEvent;
import com.github.twitch4j.pubsub.events.HypeTrainEndEvent;
import com.github.twitch4j.pubsub.events.HypeTrainProgressionEvent;
import com.github.twitch4j.pubsub.events.HypeTrainStartEvent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

class HypeTrainHandlerTest {

	/**
	 * JUnit makes a new test instance for each test method by default, so each test gets an empty
	 * collector.
	 */
	private final ReceiptCollector listener = new ReceiptCollector();

	@Test
	void completedTrainPrintsSummaryWithLabelsSetAfterConstruction() {
		List<ReceiptPrintModel> receipts = listener.receipts;
		Labels labels = new Labels();
		labels.setBitPlural("bits");
		// The labels reach the handler through setLabels after construction, and the summary must
		// still use their "bits" plural.
		TwitchPubSubHandler pubsub = pubsub(false, labels);
		// The override returns a fixed name for any user id.
		pubsub.setHelix(new TwitchHelixHandler() {
			@Override
			public String getDisplayNameFromID(String userId) {
				return "Viewer";
			}
		});
		HypeTrainEnd end = new HypeTrainEnd();
		end.setEndingReason("COMPLETED");

		pubsub.hypeTrainProgressionEvent(new HypeTrainProgressionEvent("1", bits("1", 100)));
		pubsub.hypeTrainEndEvent(new HypeTrainEndEvent("1", end));

		// A count of two means the progression gave one receipt and the completed end gave the
		// summary at index 1. That summary must show the 100-bit contribution with the plural
		// label, as "100 bits".
		assertEquals(2, receipts.size());
		assertTrue(receipts.get(1).getMessage().contains("100 bits"));
	}

	@Test
	void unsuccessfulTrainLeavesNothingForTheNextSummary() {
		TwitchPubSubHandler pubsub = pubsub(false, new Labels());
		// Each name carries the user id, so the summary shows which train's contributors it lists:
		// "Viewer1" for the first, "Viewer2" for the second.
		pubsub.setHelix(new TwitchHelixHandler() {
			@Override
			public String getDisplayNameFromID(String userId) {
				return "Viewer" + userId;
			}
		});
		HypeTrainEnd expired = new HypeTrainEnd();
		expired.setEndingReason("EXPIRE");
		HypeTrainEnd completed = new HypeTrainEnd();
		completed.setEndingReason("COMPLETED");

		pubsub.hypeTrainProgressionEvent(new HypeTrainProgressionEvent("1", bits("1", 100)));
		// The test expects the EXPIRE ending to drop the first train's contributions and add no
		// receipt. That makes the receipts progression 1, progression 2, and the summary at index
		// 2.
		pubsub.hypeTrainEndEvent(new HypeTrainEndEvent("1", expired));
		pubsub.hypeTrainProgressionEvent(new HypeTrainProgressionEvent("1", bits("2", 50)));
		pubsub.hypeTrainEndEvent(new HypeTrainEndEvent("1", completed));

		String summary = listener.receipts.get(2).getMessage();
		assertTrue(summary.contains("Viewer2"));
		assertFalse(summary.contains("Viewer1"));
	}

	@Test
	void trainStartAndCooldownAreWrittenToLogFilesWhenLogFilesAreOn() throws Exception {
		// The FileHandler instance is discarded; only its constructor's work is needed before
		// files are written.
		new FileHandler();
		HypeTrainStart start = new HypeTrainStart();
		start.setStartedAt(Instant.parse("2024-05-01T20:00:00Z"));
		HypeTrainStartEvent event = new HypeTrainStartEvent("1", start);

		pubsub(true, new Labels()).hypetrainStartEvent(event);

		// The log file name holds the start event's own event id, so the test reads it from the
		// event rather than fixing it.
		assertTrue(new File("DCBP/Logs/Events/HypeTrain-StartEvent-" + event.getEventId() + ".json").isFile());

		// As from twitch4j, the cooldown holds the event manager's service mediator, which refers back to it.
		HypeTrainCooldownExpirationEvent cooldown = new HypeTrainCooldownExpirationEvent("41245072");
		cooldown.setServiceMediator(new EventManager().getServiceMediator());
		pubsub(true, new Labels()).hypeTrainCooldownExpirationEvent(cooldown);

		// The cooldown file name is built from the event class name and event id, and its JSON
		// must keep the channel id the event was created with.
		JSONObject json = new JSONObject(Files.readString(Path.of("DCBP/Logs/Events/HypeTrain-HypeTrainCooldownExpirationEvent-" + cooldown.getEventId() + ".json")));
		assertEquals("41245072", json.getString("channelId"));
	}

	/**
	 * Every progression comes from BITS, with only the user and quantity varying between calls.
	 */
	private static HypeProgression bits(String userId, int quantity) {
		HypeProgression progression = new HypeProgression();
		progression.setUserId(userId);
		progression.setSource("BITS");
		progression.setQuantity(quantity);
		return progression;
	}

	/**
	 * Only saveLogFiles is set, so it alone decides whether start and cooldown events are written
	 * to disk.
	 */
	private TwitchPubSubHandler pubsub(boolean saveLogFiles, Labels labels) {
		Settings settings = new Settings();
		settings.setSaveLogFiles(saveLogFiles);
		return listener.pubsub(settings, labels);
	}
}
