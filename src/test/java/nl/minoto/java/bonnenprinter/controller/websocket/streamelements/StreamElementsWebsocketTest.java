/*
 * Feeds StreamElements payloads straight into the socket's private handleEvent by reflection and
 * collects the receipts its listener receives. setUp reaches into the private eh handler to give
 * it settings and labels, since no connection is started. The tests cover a tip from a stored
 * example file, test tips that depend on the test-event setting, and an event without content that
 * must not stop the events after it.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.streamelements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.json.JSONObjectEventHandler;

/**
 * StreamElements socket events, handed to the code the socket's "event" and "event:test" listeners
 * call (handleEvent(payload, isTest)); no connection is made.
 */
class StreamElementsWebsocketTest {

	private final StreamElementsWebsocket socket = new StreamElementsWebsocket();
	private final Settings settings = new Settings();
	private final List<ReceiptPrintModel> receipts = new ArrayList<>();

	@BeforeEach
	void setUp() throws Exception {
		// Donations on with a minimum of 5, so the 5 EUR example tip is printed.
		settings.setEnableDonations(true);
		settings.setMinimumDonationAmount(5);
		Labels labels = new Labels();
		labels.setDonationTitle("New Donation!!!");
		// startWebsocket would hand these over before connecting.
		Field field = StreamElementsWebsocket.class.getDeclaredField("eh");
		field.setAccessible(true);
		JSONObjectEventHandler handler = (JSONObjectEventHandler) field.get(socket);
		handler.setSettings(settings);
		handler.setLabels(labels);
		socket.setStreamElementsEventListener(receipts::add);
	}

	@Test
	void tipGivesADonationReceipt() throws Exception {
		// Resolved against the working directory, two folders up.
		String example = Files.readString(Path.of("../../stubs/examples/streamelements-tip.json"));
		receive(new JSONObject(example).getJSONObject("payload"), false);

		ReceiptPrintModel rpm = receipts.get(0);
		assertEquals(ActionType.donation, rpm.getType());
		assertEquals("New Donation!!!", rpm.getCustomTitle());
		assertEquals("ViewerOne", rpm.getName());
		assertEquals("EUR: 5", rpm.getAmount());
		// The message comes back with a trailing space and newline.
		assertEquals("Thanks for the receipts! \n", rpm.getMessage());
		assertTrue(rpm.isPrintThis());
		assertFalse(rpm.isRePrint());
	}

	@Test
	void testTipFollowsTheTestEventToggle() throws Exception {
		receive(testTip(), true);
		assertEquals(0, receipts.size(), "test event printed with the toggle off");

		// Changed on the object already handed to the handler in setUp; the test relies on the
		// handler reading that same object.
		settings.setEnableStreamelementsTestEvents(true);
		receive(testTip(), true);
		// A test event that does print is marked as a reprint.
		assertTrue(receipts.get(0).isRePrint());
	}

	@Test
	void eventWithoutContentDoesNotStopTheHandler() throws Exception {
		// This payload holds only an id, a type and a provider; handleEvent must return normally,
		// or invoke throws and the test fails, and the tip after it must still give a receipt.
		receive(new JSONObject("{\"_id\": \"66320f0a1b2c3d4e5f600001\", \"type\": \"tip\", \"provider\": \"twitch\"}"), false);
		String example = Files.readString(Path.of("../../stubs/examples/streamelements-tip.json"));
		receive(new JSONObject(example).getJSONObject("payload"), false);

		// Checks the last receipt, so it passes whether or not the empty event added one.
		assertEquals("ViewerOne", receipts.get(receipts.size() - 1).getName());
	}

	/** An "event:test" payload as StreamElements sends it for an emulated tip. */
	private static JSONObject testTip() throws Exception {
		// Ten EUR is above the minimum of 5, so only the test-event toggle decides whether it
		// prints.
		return new JSONObject("{\"listener\": \"tip-latest\", \"event\": {\"name\": \"ViewerTwo\", \"amount\": 10,"
				+ " \"currency\": \"EUR\", \"message\": \"Just testing\"}}");
	}

	private void receive(JSONObject payload, boolean isTest) throws Exception {
		Method handleEvent = StreamElementsWebsocket.class.getDeclaredMethod("handleEvent", JSONObject.class,
				boolean.class);
		handleEvent.setAccessible(true);
		// An exception from handleEvent arrives wrapped in InvocationTargetException.
		handleEvent.invoke(socket, payload, isTest);
	}
}
