package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.twitch4j.pubsub.domain.HypeProgression;
import com.github.twitch4j.pubsub.domain.HypeTrainEnd;
import com.github.twitch4j.pubsub.events.HypeTrainEndEvent;
import com.github.twitch4j.pubsub.events.HypeTrainProgressionEvent;

import java.util.List;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

class HypeTrainHandlerTest {

	@Test
	void completedTrainPrintsSummaryWithLabelsSetAfterConstruction() {
		ReceiptCollector listener = new ReceiptCollector();
		List<ReceiptPrintModel> receipts = listener.receipts;
		TwitchPubSubHandler pubsub = new TwitchPubSubHandler();
		Labels labels = new Labels();
		labels.setBitPlural("bits");
		pubsub.setLabels(labels);
		pubsub.setHelix(new TwitchHelixHandler() {
			@Override
			public String getDisplayNameFromID(String userId) {
				return "Viewer";
			}
		});
		pubsub.setListener(listener);
		HypeProgression progression = new HypeProgression();
		progression.setUserId("1");
		progression.setSource("BITS");
		progression.setQuantity(100);
		HypeTrainEnd end = new HypeTrainEnd();
		end.setEndingReason("COMPLETED");

		pubsub.HypeTrainProgressionEvent(new HypeTrainProgressionEvent("1", progression));
		pubsub.HypeTrainEndEvent(new HypeTrainEndEvent("1", end));

		assertEquals(2, receipts.size());
		assertTrue(receipts.get(1).getMessage().contains("100 bits"));
	}
}
