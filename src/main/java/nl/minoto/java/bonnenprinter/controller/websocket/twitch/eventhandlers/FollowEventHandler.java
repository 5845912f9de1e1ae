/*
 * Turns a follow event into a receipt. It optionally logs the event, builds the follow message
 * from the follower's display name, sets the follow title, the numeric user id and the user logo,
 * and passes it to the listener.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import com.github.twitch4j.pubsub.events.FollowingEvent;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class FollowEventHandler {

	private TwitchPubSubHandler pubsub;

	public FollowEventHandler(TwitchPubSubHandler pubsub) {
		this.pubsub = pubsub;
	}

	// PUBSUB related methods
	public void followEvent(FollowingEvent event) {
		// Event logging
		if (pubsub.getSettings().isSaveLogFiles()) {
			new EventFileWriter(event);
		}

		// Extracting data
		String username = event.getData().getDisplayName();

		// Creating receipt
		ReceiptPrintModel e = new ReceiptPrintModel(ActionType.follow, username, "",
				new ReceiptFormatter().getFormattedMessage(username, pubsub.getLabels().getFollowMessage()));
		e.setCustomTitle(pubsub.getLabels().getFollowTitle());
		// The user id must be a decimal string that fits an int, or Integer.parseInt throws
		// NumberFormatException.
		e.setUserId(Integer.parseInt(event.getData().getUserId()));
		// The user logo is set regardless of logo mode.
		e.setLogoUrl(pubsub.getUserLogoUrl());

		// Send receipt to listener
		if (pubsub.isListenerSafe()) {
			pubsub.print(e);
			pubsub.getListener().receiptEventTriggered(e);
		}
	}
}
