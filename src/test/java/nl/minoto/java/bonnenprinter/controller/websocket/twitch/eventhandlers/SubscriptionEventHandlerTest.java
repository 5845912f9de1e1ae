package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.twitch4j.common.enums.SubscriptionType;
import com.github.twitch4j.pubsub.domain.CommerceMessage;
import com.github.twitch4j.pubsub.domain.SubscriptionData;
import com.github.twitch4j.pubsub.events.ChannelSubscribeEvent;

import java.util.List;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

class SubscriptionEventHandlerTest {

	@Test
	void resubReceiptCarriesSubscribersMessage() {
		ReceiptCollector listener = new ReceiptCollector();
		List<ReceiptPrintModel> receipts = listener.receipts;
		TwitchPubSubHandler pubsub = new TwitchPubSubHandler();
		Settings settings = new Settings();
		settings.setLogoMode(LogoMode.DEFAULT);
		pubsub.setSettings(settings);
		Labels labels = new Labels();
		labels.setSubMessage("Welcome");
		labels.setResubAmountMessage("[totalmonths]");
		pubsub.setLabels(labels);
		pubsub.setListener(listener);
		CommerceMessage message = new CommerceMessage();
		message.setMessage("Still here");
		SubscriptionData data = new SubscriptionData();
		data.setContext(SubscriptionType.RESUB);
		data.setIsGift(false);
		data.setMultiMonthDuration(1);
		data.setCumulativeMonths(3);
		data.setSubMessage(message);

		pubsub.subscribeEvent(new ChannelSubscribeEvent(data));

		assertEquals("Still here ", receipts.get(0).getMessage());
	}
}
