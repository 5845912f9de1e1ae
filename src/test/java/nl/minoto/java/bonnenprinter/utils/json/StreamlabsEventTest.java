package nl.minoto.java.bonnenprinter.utils.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

/**
 * Streamlabs socket events: the payload of an "event", tagged websource=streamlabs as
 * StreamLabsWebsocket does, handed to the shared JSON event handler.
 */
class StreamlabsEventTest {

	private final JSONObjectEventHandler handler = new JSONObjectEventHandler();
	private final Settings settings = new Settings();
	private final List<ReceiptPrintModel> receipts = new ArrayList<>();

	@BeforeEach
	void setUp() {
		settings.setEnableDonations(true);
		settings.setMinimumDonationAmount(5);
		Labels labels = new Labels();
		labels.setDonationTitle("New Donation!!!");
		handler.setSettings(settings);
		handler.setLabels(labels);
		handler.setListener(receipts::add);
	}

	@Test
	void donationGivesADonationReceipt() throws Exception {
		handler.handleEvent(donation());

		ReceiptPrintModel rpm = receipts.get(0);
		assertEquals(ActionType.donation, rpm.getType());
		assertEquals("New Donation!!!", rpm.getCustomTitle());
		assertEquals("ViewerOne", rpm.getName());
		assertEquals("€5.00", rpm.getAmount());
		assertEquals("Keep printing! ", rpm.getMessage());
		assertTrue(rpm.isPrintThis());
		assertFalse(rpm.isRePrint());
	}

	@Test
	void donationBelowTheMinimumIsMarkedNotToPrint() throws Exception {
		settings.setMinimumDonationAmount(6);
		handler.handleEvent(donation());
		assertFalse(receipts.get(0).isPrintThis());
	}

	@Test
	void testDonationFollowsTheTestEventToggle() throws Exception {
		JSONObject test = donation();
		test.getJSONArray("message").getJSONObject(0).put("repeat", true);
		handler.handleEvent(test);
		assertEquals(0, receipts.size());

		settings.setEnableStreamlabsTestEvents(true);
		handler.handleEvent(test);
		assertTrue(receipts.get(0).isRePrint());
	}

	/** The payload of stubs/examples/streamlabs-donation.json, as the socket listener passes it on. */
	private static JSONObject donation() throws Exception {
		String example = Files.readString(Path.of("../../stubs/examples/streamlabs-donation.json"));
		JSONObject payload = new JSONObject(example).getJSONObject("payload");
		payload.put("websource", "streamlabs");
		return payload;
	}
}
