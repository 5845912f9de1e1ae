/*
 * Turns a raid into a receipt model and hands it to the pub-sub handler's listener. The amount and
 * message come from the shared labels, the receipt is marked printable only when the viewer count
 * reaches the configured minimum, and the logo is either the raider's Helix profile image or the
 * handler's user logo, chosen by logo mode.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class RaidEventHandler {
    private TwitchPubSubHandler pubsub;

    public RaidEventHandler(TwitchPubSubHandler pubsub) {
        this.pubsub = pubsub;
    }

    public void raidEvent(String raider, int viewerCount) {
        ReceiptFormatter rf = new ReceiptFormatter();
        String amount = rf.getFormattedAmount(ActionType.raid, viewerCount, pubsub.getLabels());
        ReceiptPrintModel r = new ReceiptPrintModel(ActionType.raid, raider, amount, rf.getFormattedChannelPointsMessage(raider, amount, pubsub.getLabels().getRaidMessage()));

        r.setCustomTitle(pubsub.getLabels().getRaidTitle());
        r.setPrintThis(viewerCount >= pubsub.getSettings().getMinimumRaidAmount());

        String logoUrl = "";
        switch (pubsub.getSettings().getLogoMode()) {
            case DOWNLOAD: {logoUrl = pubsub.getHelix().getImageUrl(raider); break;}
            default:       {logoUrl = pubsub.getUserLogoUrl();}
        }
        r.setLogoUrl(logoUrl);
        // getImageUrl returns "default" when no user matches, and that value is replaced by the
        // configured user name.
        if (r.getLogoUrl().equals("default")) {
            r.setLogoUrl(pubsub.getSettings().getUserName());
        }

        if (pubsub.isListenerSafe()) {
            pubsub.getListener().receiptEventTriggered(r);
        }
    }
}
