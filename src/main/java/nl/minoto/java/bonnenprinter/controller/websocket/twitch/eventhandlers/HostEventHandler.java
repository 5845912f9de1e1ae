/*
 * Builds a host receipt from a hoster name and viewer count. The print flag is set against the
 * minimum host amount. The logo comes from a Helix lookup in download mode, otherwise from the
 * user logo.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class HostEventHandler {
	TwitchPubSubHandler pubsub;

	public HostEventHandler(TwitchPubSubHandler pubsub) {
		this.pubsub = pubsub;
	}

	// PUBSUB related methods
	public void hostEvent(String hoster, int viewerCount) {
		// Format data for printing
		ReceiptFormatter rf = new ReceiptFormatter();
		String amount = rf.getFormattedAmount(ActionType.host, viewerCount, pubsub.getLabels());

		// Creating receipt
		ReceiptPrintModel r = new ReceiptPrintModel(ActionType.host, hoster, amount,
				rf.getFormattedChannelPointsMessage(hoster, amount, pubsub.getLabels().getHostMessage()));
		// For example, with a minimum of 10, a host with 4 viewers is still sent but flagged not
		// to print.
		r.setPrintThis(viewerCount >= pubsub.getSettings().getMinimumHostAmount());
		r.setCustomTitle(pubsub.getLabels().getHostTitle());
		String logoUrl = "";
		switch (pubsub.getSettings().getLogoMode()) {
		case DOWNLOAD:
			// The image is looked up by the hoster's name.
			logoUrl = pubsub.getHelix().getImageUrl(hoster);
			break;
		case DEFAULT:
		case CUSTOM:
			// User logo
		default:
			logoUrl = pubsub.getUserLogoUrl();
			break;
		}

		r.setLogoUrl(logoUrl);

		// Send receipt to listener
		if (pubsub.isListenerSafe()) {
			pubsub.getListener().receiptEventTriggered(r);
		}
	}

}
