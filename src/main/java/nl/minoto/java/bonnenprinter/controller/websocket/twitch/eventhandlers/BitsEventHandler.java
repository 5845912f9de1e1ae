/*
 * Turns a channel bits event into a receipt. It optionally logs the raw event, resolves the
 * cheerer's display name or an anonymous label, and formats the amount and message. It then flags
 * whether the amount reaches the print minimum, picks a logo by logo mode and passes the receipt
 * to the listener.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import com.github.twitch4j.pubsub.events.ChannelBitsEvent;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class BitsEventHandler {

	private TwitchPubSubHandler pubsub;

	public BitsEventHandler(TwitchPubSubHandler pubsub) {
		this.pubsub = pubsub;
	}

	// PUBSUB related methods
	public void bitsEvent(ChannelBitsEvent event) {
		// Event logging
		if (pubsub.getSettings().isSaveLogFiles()) {
			new EventFileWriter(event);
		}

		// Extracting data
		String username = "";
		String userId = event.getData().getUserId();
		// A missing or empty user id marks an anonymous cheer, so the configured anonymous label
		// replaces the Helix display-name lookup.
		if (userId != null && !userId.equalsIgnoreCase("")) {
			username = pubsub.getHelix().getDisplayNameFromUsername(event.getData().getUserName());
		} else {
			username = pubsub.getLabels().getAnonymousUsername();
		}
		int amount = event.getData().getBitsUsed();
		String message = event.getData().getChatMessage();

		// Format data for printing
		ReceiptFormatter rf = new ReceiptFormatter();
		String formattedAmount = rf.getFormattedAmount(ActionType.bits, amount, pubsub.getLabels());

		// Creating receipt
		ReceiptPrintModel e = new ReceiptPrintModel(ActionType.bits, username, formattedAmount,
				rf.getFormattedBitsMessage(username, formattedAmount, message));
		e.setCustomTitle(pubsub.getLabels().getBitsTitle());
		// The receipt is still built and sent below the threshold; only its print flag changes,
		// e.g. with a minimum of 100 a 50-bit cheer gives printThis false.
		e.setPrintThis(amount >= pubsub.getSettings().getMinimumBitsAmount());
		// Cheer Logo
		String cheerLogoUrl = "";
		switch (pubsub.getSettings().getLogoMode()) {
		case DOWNLOAD:
			// Cheer logo
			String[] cheermotes = message.split(" ");
			// The first space-separated word of the chat message is taken as the cheermote name,
			// e.g. "Cheer100 gg" gives "Cheer100", and looked up for this channel.
			cheerLogoUrl = pubsub.getHelix().getCheermoteUrl(cheermotes[0], event.getData().getChannelId());
			break;
		case DEFAULT:
		// DEFAULT and CUSTOM fall through to the default branch and use the user logo.
		case CUSTOM:
			// User logo
		default:
			cheerLogoUrl = pubsub.getUserLogoUrl();
			break;
		}
		pubsub.print("CheerLogo: " + cheerLogoUrl);
		// Check cheer logo
		if (cheerLogoUrl == null) {
			cheerLogoUrl = pubsub.getUserLogoUrl();
		} else if (cheerLogoUrl.isEmpty()) {
			cheerLogoUrl = pubsub.getUserLogoUrl();
		}
		pubsub.print("CheerLogo Checked: " + cheerLogoUrl);
		e.setLogoUrl(cheerLogoUrl);

		// Send receipt to listener
		if (pubsub.isListenerSafe()) {
			pubsub.print(e);
			pubsub.getListener().receiptEventTriggered(e);
		}
	}

}
