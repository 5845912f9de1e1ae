/*
 * Builds a receipt from a channel subscription event and sends it on. The event's subscription
 * context chooses the action type, title, amount text and message. Resubs use the cumulative-month
 * text and the subscriber's own message. Gift contexts put the recipient on the receipt and pass
 * the giver, or the anonymous label, only into the formatted message. The raw event is logged
 * first when log saving is on, and the finished receipt is printed through the pub-sub handler and
 * then reported to its listener.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import com.github.twitch4j.common.enums.SubscriptionType;
import com.github.twitch4j.pubsub.events.ChannelSubscribeEvent;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class SubscriptionEventHandler {
    /**
     * Shared source of labels, settings, the logo URL, the print call and the listener.
     */
    private TwitchPubSubHandler pubsub;

    public SubscriptionEventHandler(TwitchPubSubHandler pubsub) {
        this.pubsub = pubsub;
    }

    /**
     * The values set before the switch and the default case are the plain new-sub receipt. Each
     * context case overrides only what differs.
     */
    public void subscribeEvent(ChannelSubscribeEvent event){
        if (pubsub.getSettings().isSaveLogFiles()) {
            new EventFileWriter(event);
        }
        ActionType action = ActionType.subscription;
        String title = pubsub.getLabels().getSubscriberTitle();
        String username = event.getData().getDisplayName();
        String subPlan = event.getData().getSubPlanName();
        ReceiptFormatter rf = new ReceiptFormatter();
        // Month text for a new sub, built from the gift flag and the multi-month duration; the
        // resub formatter and every formatted message take it as input.
        String addedMonths = rf.getNewSubMonths(event.getData().getIsGift(), event.getData().getMultiMonthDuration(), pubsub.getLabels());
        String giftReceiver = "";
        // user is the name printed on the receipt, while username stays the subscriber or giver;
        // the gift cases split the two.
        String user = username;
        String amount = addedMonths;
        String message = pubsub.getLabels().getSubMessage();
        String formattedMessage = "";

        SubscriptionType type = event.getData().getContext();
        switch (type) {
            case RESUB:
            case EXTEND_SUB: {
                action = ActionType.reSubscription;
                amount = rf.getReSubMonths(username, addedMonths, subPlan, event.getData().getCumulativeMonths(), pubsub.getLabels());
                title = pubsub.getLabels().getReSubTitle();
                // A resub shows the subscriber's own chat text instead of the label message,
                // formatted with the single-argument overload.
                message = event.getData().getSubMessage().getMessage();
                formattedMessage = rf.getFormattedMessage(message);
                break;
            }
            case SUB_GIFT: {
                giftReceiver = event.getData().getRecipientUserName();
                user = giftReceiver;
                action = ActionType.giftSub;
                // Called with the same arguments as addedMonths above.
                amount = rf.getNewSubMonths(event.getData().getIsGift(), event.getData().getMultiMonthDuration(), pubsub.getLabels());
                message = pubsub.getLabels().getGiftSubMessage();
                formattedMessage = rf.getFormattedMessage(username, addedMonths, message, subPlan, giftReceiver, amount, message);
                title = pubsub.getLabels().getGiftSubTitle();
                break;
            }
            case ANON_SUB_GIFT: {
                // Anonymous cases swap the giver's name for the anonymous label before formatting,
                // so the formatted message gets the label as the giver.
                username = pubsub.getLabels().getAnonymousUsername();
                giftReceiver = event.getData().getRecipientUserName();
                user = giftReceiver;
                action = ActionType.giftSub;
                amount = rf.getNewSubMonths(event.getData().getIsGift(), event.getData().getMultiMonthDuration(), pubsub.getLabels());
                message = pubsub.getLabels().getGiftSubMessage();
                formattedMessage = rf.getFormattedMessage(username, addedMonths, message, subPlan, giftReceiver, amount, message);
                title = pubsub.getLabels().getGiftSubTitle();
                break;
            }
            case RESUB_GIFT: {
                giftReceiver = event.getData().getRecipientUserName();
                user = giftReceiver;
                action = ActionType.giftSub;
                // A gifted resub counts cumulative months like a resub but keeps the giftSub
                // action and the gift title.
                amount = rf.getReSubMonths(username, addedMonths, subPlan, event.getData().getCumulativeMonths(), pubsub.getLabels());
                message = pubsub.getLabels().getGiftSubMessage();
                formattedMessage = rf.getFormattedMessage(username, addedMonths, message, subPlan, giftReceiver, amount, message);
                title = pubsub.getLabels().getGiftSubTitle();
                break;
            }
            case ANON_RESUB_GIFT: {
                username = pubsub.getLabels().getAnonymousUsername();
                giftReceiver = event.getData().getRecipientUserName();
                user = giftReceiver;
                action = ActionType.giftSub;
                amount = rf.getReSubMonths(username, addedMonths, subPlan, event.getData().getCumulativeMonths(), pubsub.getLabels());
                message = pubsub.getLabels().getGiftSubMessage();
                formattedMessage = rf.getFormattedMessage(username, addedMonths, message, subPlan, giftReceiver, amount, message);
                title = pubsub.getLabels().getGiftSubTitle();
                break;
            }
            default:
                // The plain new-sub message, formatted here since anonymous gifts carry no user name.
                formattedMessage = rf.getFormattedMessage(username, addedMonths, message, subPlan, giftReceiver, amount, message);
                break;
        }
        // The logo is always the handler's own user logo, not a per-subscriber image.
        ReceiptPrintModel e = new ReceiptPrintModel(action, user, amount, formattedMessage);
        e.setCustomTitle(title);
        e.setLogoUrl(pubsub.getUserLogoUrl());

        // Printing and listener notification both depend on the listener check, and print runs
        // first.
        if (pubsub.isListenerSafe()) {
            pubsub.print(e);
            pubsub.getListener().receiptEventTriggered(e);
        }

    }
    /**
     * Reads several numeric fields of the event data and discards the results.
     */
    private void dummy(ChannelSubscribeEvent event) {
        event.getData().getBenefitEndMonth().getValue();
        event.getData().getMultiMonthDuration().intValue();
        event.getData().getCumulativeMonths().intValue();
        event.getData().getStreakMonths().intValue();
        event.getData().getMonths().intValue();
    }

}
