/*
 * Runs cheers through TwitchPubSubHandler with a stubbed TwitchHelixHandler and checks each
 * receipt's name, amount, logo and print flag, then checks against a local HTTP server that
 * getCheermoteUrl picks the tier a cheer reaches. In the first test the second cheer is anonymous,
 * below the minimum and has no known cheermote, so it exercises every fallback at once.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.philippheuer.credentialmanager.domain.OAuth2Credential;
import com.github.twitch4j.TwitchClientBuilder;
import com.github.twitch4j.pubsub.domain.ChannelBitsData;
import com.github.twitch4j.pubsub.events.ChannelBitsEvent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

class BitsEventHandlerTest {

	@Test
	void cheerGivesReceiptWithCheermoteLogoAndHonoursMinimum() {
		ReceiptCollector listener = new ReceiptCollector();
		List<ReceiptPrintModel> receipts = listener.receipts;
		Settings settings = new Settings();
		// With DOWNLOAD mode the fallback logo is expected from getImageUrl for this user name,
		// giving the streamer's stub image address.
		settings.setLogoMode(LogoMode.DOWNLOAD);
		settings.setUserName("streamer");
		// So the 100-bit cheer prints and the 99-bit one does not.
		settings.setMinimumBitsAmount(100);
		Labels labels = new Labels();
		labels.setBitPlural("bits");
		labels.setAnonymousUsername("Anonymous");
		TwitchPubSubHandler pubsub = listener.pubsub(settings, labels);
		pubsub.setHelix(new TwitchHelixHandler() {
			@Override
			public String getDisplayNameFromUsername(String username) {
				return "ViewerOne";
			}

			@Override
			public String getCheermoteUrl(String cheermote, String userId) {
				// The second argument is compared with the channel id set in cheer, not the user
				// id, so the handler must pass the channel id; any other prefix or id yields empty
				// text.
				return cheermote.equals("Cheer100") && userId.equals("41245072") ? "https://cdn/cheer100.png" : "";
			}

			@Override
			public String getImageUrl(String userName) {
				return "https://cdn/" + userName + ".png";
			}
		});

		pubsub.bitsEvent(cheer("51234001", "viewerone", 100, "Cheer100 great stream"));
		// Anonymous, below the minimum and without a known cheermote: falls back to the streamer's logo.
		pubsub.bitsEvent(cheer(null, null, 99, "Cheer99"));

		// A cheer below the minimum still produces a receipt, only with printThis false.
		assertEquals(2, receipts.size());
		assertEquals("ViewerOne", receipts.get(0).getName());
		assertEquals("100 bits", receipts.get(0).getAmount());
		assertEquals("https://cdn/cheer100.png", receipts.get(0).getLogoUrl());
		assertTrue(receipts.get(0).isPrintThis());
		assertEquals("Anonymous", receipts.get(1).getName());
		assertEquals("https://cdn/streamer.png", receipts.get(1).getLogoUrl());
		assertFalse(receipts.get(1).isPrintThis());
	}

	@Test
	void cheerBetweenTiersGetsTheCheermoteOfTheTierItReaches() throws Exception {
		// Port 0 lets the system pick a free port, read back below for the base URL.
		HttpServer helixServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		helixServer.createContext("/helix/bits/cheermotes", exchange -> {
			// Builds tiers with min_bits 1, 100 and 1000, each with its own image; 250 bits
			// reaches 100 but not 1000, so the 100 tier's image is expected.
			String tiers = IntStream.of(1, 100, 1000).mapToObj(min -> "{\"id\": \"" + min + "\", \"min_bits\": " + min
					+ ", \"images\": {\"light\": {\"static\": {\"4\": \"https://cdn/cheer" + min + ".png\"}}}}")
					.collect(Collectors.joining(", "));
			byte[] body = ("{\"data\": [{\"prefix\": \"Cheer\", \"tiers\": [" + tiers + "]}]}").getBytes();
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		helixServer.start();
		TwitchHelixHandler helix = new TwitchHelixHandler();
		// Helix calls go to the local server through withHelixBaseUrl, with a dummy client id and
		// token.
		helix.setClient(TwitchClientBuilder.builder().withEnableHelix(true).withClientId("clientid")
				.withDefaultAuthToken(new OAuth2Credential("twitch", "token"))
				.withHelixBaseUrl("http://127.0.0.1:" + helixServer.getAddress().getPort() + "/helix").build());
		try {
			assertEquals("https://cdn/cheer100.png", helix.getCheermoteUrl("Cheer250", "41245072"));
		} finally {
			// Stopped in finally so a failed assertion does not leave the server running.
			helixServer.stop(0);
		}
	}

	/**
	 * Every cheer uses the same channel id, which the stubbed getCheermoteUrl checks.
	 */
	private static ChannelBitsEvent cheer(String userId, String userName, int bits, String message) {
		ChannelBitsData data = new ChannelBitsData();
		data.setUserId(userId);
		data.setUserName(userName);
		data.setChannelId("41245072");
		data.setBitsUsed(bits);
		data.setChatMessage(message);
		return new ChannelBitsEvent(data);
	}
}
