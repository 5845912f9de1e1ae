/*
 * Checks that a follow event sent to the pubsub handler becomes one receipt for the collector,
 * with the follow title and message labels applied. ReceiptCollector.pubsub sets the settings,
 * labels and listener before the event is sent, and the receipt is read back from the collector's
 * list.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.twitch4j.pubsub.domain.FollowingData;
import com.github.twitch4j.pubsub.events.FollowingEvent;

import java.util.List;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

class FollowEventHandlerTest {

	@Test
	void followGivesReceiptNamingTheFollower() {
		ReceiptCollector listener = new ReceiptCollector();
		List<ReceiptPrintModel> receipts = listener.receipts;
		Settings settings = new Settings();
		settings.setLogoMode(LogoMode.DEFAULT);
		Labels labels = new Labels();
		labels.setFollowTitle("New follower");
		// The [name] placeholder is replaced with the display name, so the message must begin
		// "Thanks ViewerOne for following"; startsWith allows anything the formatter adds after
		// it.
		labels.setFollowMessage("Thanks [name] for following");
		TwitchPubSubHandler pubsub = listener.pubsub(settings, labels);
		FollowingData data = new FollowingData();
		data.setDisplayName("ViewerOne");
		data.setUsername("viewerone");
		data.setUserId("51234001");

		pubsub.followEvent(new FollowingEvent("41245072", data));

		ReceiptPrintModel receipt = receipts.get(0);
		assertEquals("ViewerOne", receipt.getName());
		assertEquals("New follower", receipt.getCustomTitle());
		assertTrue(receipt.getMessage().startsWith("Thanks ViewerOne for following"));
		// The user id is given as the string "51234001" and the receipt returns it as an int, so
		// this also checks that conversion.
		assertEquals(51234001, receipt.getUserId());
	}
}
