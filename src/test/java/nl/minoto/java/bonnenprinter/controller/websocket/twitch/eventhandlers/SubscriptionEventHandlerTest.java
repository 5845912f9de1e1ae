/*
 * Sends ChannelSubscribeEvents to the pubsub handler and checks the receipt text for a resub and
 * an anonymous gift. The labels field is shared: each test sets its own labels first, then
 * subscribe adds the sub message and builds a new handler that uses them.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.twitch4j.common.enums.SubscriptionType;
import com.github.twitch4j.pubsub.domain.CommerceMessage;
import com.github.twitch4j.pubsub.domain.SubscriptionData;
import com.github.twitch4j.pubsub.events.ChannelSubscribeEvent;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

class SubscriptionEventHandlerTest {

	private final ReceiptCollector listener = new ReceiptCollector();
	private final Labels labels = new Labels();

	@Test
	void resubReceiptCarriesSubscribersMessage() {
		// Even though the resub amount message is only [totalmonths], the test expects the receipt
		// message to be the subscriber's own text plus a trailing space.
		labels.setResubAmountMessage("[totalmonths]");
		CommerceMessage message = new CommerceMessage();
		message.setMessage("Still here");
		SubscriptionData data = subscription(SubscriptionType.RESUB, false);
		data.setCumulativeMonths(3);
		data.setSubMessage(message);

		subscribe(data);

		assertEquals("Still here ", listener.receipts.get(0).getMessage());
	}

	@Test
	void anonymousGiftWithoutGifterNameGivesGiftReceiptToRecipient() {
		labels.setGiftSubTitle("Gifted Sub");
		labels.setGiftSubMessage("[name] gifted [recname]");
		labels.setAnonymousUsername("Anonymous");
		// No gifter name is set, so the gifter placeholder takes the anonymousUsername label,
		// giving "Anonymous gifted viewerone ". The receipt is named for the recipient.
		SubscriptionData data = subscription(SubscriptionType.ANON_SUB_GIFT, true);
		data.setRecipientUserName("viewerone");

		subscribe(data);

		ReceiptPrintModel receipt = listener.receipts.get(0);
		assertEquals("viewerone", receipt.getName());
		assertEquals("Gifted Sub", receipt.getCustomTitle());
		assertEquals("Anonymous gifted viewerone ", receipt.getMessage());
	}

	private SubscriptionData subscription(SubscriptionType context, boolean gift) {
		SubscriptionData data = new SubscriptionData();
		data.setContext(context);
		data.setIsGift(gift);
		// Each subscription gets a duration of 1, so only the context and gift flag differ between
		// tests.
		data.setMultiMonthDuration(1);
		return data;
	}

	private void subscribe(SubscriptionData data) {
		Settings settings = new Settings();
		settings.setLogoMode(LogoMode.DEFAULT);
		labels.setSubMessage("Welcome [name]");
		listener.pubsub(settings, labels).subscribeEvent(new ChannelSubscribeEvent(data));
	}
}
