/*
 * Redeems one reward three times through TwitchPubSubHandler: the first redemption of an unknown
 * title adds it, deactivated, to the handler's channel point list and notifies the listener once,
 * and the second neither prints nor notifies again. After the test activates the stored entry and
 * sets its display title and output, the third redemption prints a receipt that uses them.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.github.twitch4j.pubsub.domain.ChannelPointsRedemption;
import com.github.twitch4j.pubsub.domain.ChannelPointsReward;
import com.github.twitch4j.pubsub.domain.ChannelPointsUser;
import com.github.twitch4j.pubsub.events.RewardRedeemedEvent;

import java.time.Instant;
import java.util.List;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

class ChannelPointsEventHandlerTest {

	@Test
	void unknownRewardIsRegisteredAndPrintsOnlyOnceActivated() {
		ReceiptCollector listener = new ReceiptCollector();
		List<ReceiptPrintModel> receipts = listener.receipts;
		Settings settings = new Settings();
		settings.setLogoMode(LogoMode.DEFAULT);
		Labels labels = new Labels();
		labels.setChannelPointValuta("points");
		TwitchPubSubHandler pubsub = listener.pubsub(settings, labels);
		ChannelPointsUser user = new ChannelPointsUser();
		user.setDisplayName("ViewerOne");
		ChannelPointsReward reward = new ChannelPointsReward();
		reward.setTitle("Hydrate");
		// Cost 500 with the points label gives the amount text 500 points.
		reward.setCost(500);
		// No user input, so the message is just the output followed by a space.
		reward.setIsUserInputRequired(false);
		ChannelPointsRedemption redemption = new ChannelPointsRedemption();
		redemption.setUser(user);
		redemption.setReward(reward);
		RewardRedeemedEvent event = new RewardRedeemedEvent(Instant.now(), redemption);

		pubsub.channelPointsEvent(event);
		pubsub.channelPointsEvent(event);

		assertEquals(0, receipts.size());
		assertEquals(1, listener.channelpointsUpdates);
		ChannelPoint point = pubsub.getChannelpointDB().get(0);
		assertEquals("Hydrate", point.getTitle());
		assertFalse(point.isActivated());

		// Edits the object inside the handler's list, so getChannelpointDB must return that list
		// itself.
		point.setActivated(true);
		point.setDisplayTitle("Drink water");
		point.setOutput("Time to drink");
		pubsub.channelPointsEvent(event);

		// The activated reward is matched by its title and not added a second time.
		assertEquals(1, pubsub.getChannelpointDB().size());
		assertEquals("Drink water", receipts.get(0).getCustomTitle());
		assertEquals("500 points", receipts.get(0).getAmount());
		assertEquals("Time to drink ", receipts.get(0).getMessage());
	}
}
