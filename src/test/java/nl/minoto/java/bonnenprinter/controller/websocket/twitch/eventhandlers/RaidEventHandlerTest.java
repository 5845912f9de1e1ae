/*
 * Sends raw raid USERNOTICE lines through the chat handler to a listener that passes each raid to
 * the pubsub handler and formats a shoutout. The test expects a repeated notice from the same
 * raider to be ignored. It also expects a raid below the minimum to still give a receipt, but one
 * not marked for printing.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.twitch4j.chat.events.channel.IRCMessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

// Joined as TwitchController's chat listener joins them; that listener needs a live Twitch client.
class RaidEventHandlerTest {

	@Test
	void raidNoticeGivesReceiptOncePerRaiderWithMinimumAndShoutout() {
		ReceiptCollector listener = new ReceiptCollector();
		List<ReceiptPrintModel> receipts = listener.receipts;
		List<String> shoutouts = new ArrayList<>();
		Settings settings = new Settings();
		settings.setLogoMode(LogoMode.DEFAULT);
		settings.setUserName("streamer");
		// With a minimum of 10, RaiderRita's 42 viewers gives a printable receipt, and ViewerOne's
		// 3 gives a receipt with printThis false.
		settings.setMinimumRaidAmount(10);
		Labels labels = new Labels();
		labels.setRaidPlural("raiders");
		labels.setRaidMessage("[name] raids with [amount]");
		labels.setShoutoutMessage("Go follow [name] at [url]");
		TwitchPubSubHandler pubsub = listener.pubsub(settings, labels);
		TwitchChatHandler chat = new TwitchChatHandler();
		chat.setTwitchChatListener(new TwitchChatListener() {
			public void incomingRaidTriggered(String raider, int viewers) {
				pubsub.raidEvent(raider, viewers);
				// The shoutout uses the same labels as the receipts, so it reads the shoutout
				// message set above.
				shoutouts.add(new ReceiptFormatter().getFormattedShoutout(raider, labels));
			}

			public void incomingHostTriggered(String hoster, int viewers) {
			}

			public void chatReceiptTriggered(ReceiptPrintModel rpm) {
			}

			public void statusRequest() {
			}
		});

		chat.ircMessage(raid("RaiderRita", 42));
		// This repeat of the same raid adds no receipt: two receipts for three notices shows the
		// duplicate was dropped.
		chat.ircMessage(raid("RaiderRita", 42));
		chat.ircMessage(raid("ViewerOne", 3));

		assertEquals(2, receipts.size());
		assertEquals("RaiderRita", receipts.get(0).getName());
		// The amount is the viewer count followed by the raidPlural label: 42 and "raiders" give
		// "42 raiders".
		assertEquals("42 raiders", receipts.get(0).getAmount());
		assertTrue(receipts.get(0).isPrintThis());
		assertFalse(receipts.get(1).isPrintThis());
		// [name] and [url] are filled with the raider and a Twitch channel link built from that
		// name, and the formatter leaves a trailing space.
		assertEquals("Go follow RaiderRita at https://www.twitch.tv/RaiderRita ", shoutouts.get(0));
	}

	/**
	 * Builds a tagged USERNOTICE with msg-id=raid and the viewer count tag; login is the
	 * lowercased name and display-name keeps its case.
	 */
	private static IRCMessageEvent raid(String name, int viewers) {
		return new IRCMessageEvent("@display-name=" + name + ";login=" + name.toLowerCase()
				+ ";msg-id=raid;msg-param-viewerCount=" + viewers + ";room-id=41245072;user-id=61234002"
				+ " :tmi.twitch.tv USERNOTICE #streamer", Map.of(), Map.of(), Set.of());
	}
}
