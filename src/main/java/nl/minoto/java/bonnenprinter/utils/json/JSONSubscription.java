/*
 * Turns a subscription event into a gift, first-month or re-subscription receipt model and posts
 * it through the shared JSONObjectEventHandler. processSubscription optionally logs the raw event,
 * stores the reprint flag, and continues only for reprinted events while the Streamlabs test-event
 * setting is on. Every field read goes through the handler, whose getters return defaults (1
 * month, tier "1000", empty gifter) when a key is missing.
 */
package nl.minoto.java.bonnenprinter.utils.json;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSONObject variant of SubscriptionEvent
 *
 */
public class JSONSubscription {

	private JSONObjectEventHandler eh;
	private boolean rePrint;
	
	public JSONSubscription(JSONObjectEventHandler eh) {
		this.eh = eh;
	}


	public void processSubscription(JSONObject eventObject) {
		
		if(eh.getSettings().isSaveLogFiles()) {
			try {
				// Same top-level id lookup as the raid event; a missing id skips the log file.
				String id = eventObject.getString("event_id");
				new EventFileWriter(eventObject, id, "subscription");
				
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}
		
		rePrint = eh.isRePrint(eventObject);
		//only reprinted test events create a receipt here
		if(rePrint && eh.getSettings().isEnableStreamlabsTestEvents()) {
			createReceipt(eventObject);
		}
		
	}
	
	/*
	 * Either creates a receipt for a gift sub, normal sub or a re-subscription
	 */
	private void createReceipt(JSONObject eventObject) {
		ReceiptPrintModel rpm;
		
		// Gift is tested first, so a gifted sub with months 5 still gets the gift receipt.
		// Otherwise only a total of exactly 1 gives a normal sub; any other value, 5 as well as 0,
		// goes to the re-subscription branch.
		if(eh.isGiftSub(eventObject)) {
			rpm = createGiftSub(eventObject);
		} else {
			
			if(eh.getTotalSubMonths(eventObject) == 1) {
				rpm = createNormalSub(eventObject);
			} else {
				rpm = createReSubscription(eventObject);
			}
		}
		eh.postEvent(rpm);
	}
	
	/*
	 * Creates the receiptPrintModel for a NORMAL subscription, not a re-subscription
	 */
	private ReceiptPrintModel createNormalSub(JSONObject eventObject) {
		ActionType type = ActionType.subscription;
		String title = eh.getLabels().getSubscriberTitle();
		String name = eh.getName(eventObject);
		String message = eh.getLabels().getSubMessage();
		
		ReceiptFormatter rf = new ReceiptFormatter();
		// Added months come from "count" and default to 1; for StreamElements the handler sets
		// count to 1 for non-gift subs.
		String amount = rf.getFormattedAmount(type, eh.getAddedSubMonths(eventObject), eh.getLabels());
		String subPlan = rf.getFormattedSubPlan(eh.getSubtier(eventObject), eh.getLabels());
		ReceiptPrintModel rpm;
		
		// The count is passed again as plain digits, while the total-months and receiver slots
		// stay empty for a first subscription.
		rpm = new ReceiptPrintModel(type, name, amount, rf.getFormattedMessage(name,  Integer.toString(eh.getAddedSubMonths(eventObject)), "", subPlan, "", amount, message));
		rpm.setCustomTitle(title);
		return rpm;
	}
	
	/*
	 * Creates the receiptPrintModel for a re-subscription,
	 * used when the subscriber has more than one month in total
	 */
	private ReceiptPrintModel createReSubscription(JSONObject eventObject) {
		ActionType type = ActionType.reSubscription;
		String title = eh.getLabels().getReSubTitle();;
		String name = eh.getName(eventObject);
		// The resub amount label serves both as the amount slot and as the closing message passed
		// to the formatter.
		String amount = eh.getLabels().getResubAmountMessage();
		String message = eh.getRawMessage(eventObject);

		ReceiptFormatter rf = new ReceiptFormatter();
		String addedMonths = rf.getFormattedAmount(type, eh.getAddedSubMonths(eventObject), eh.getLabels());
		String totalMonths = rf.getFormattedAmount(type, eh.getTotalSubMonths(eventObject), eh.getLabels());
		String subPlan = rf.getFormattedSubPlan(eh.getSubtier(eventObject), eh.getLabels());
		
		ReceiptPrintModel rpm;
		
		// Unlike the other two builders, the formatted text goes in the third argument and the
		// subscriber's own message from the event goes in the fourth.
		rpm = new ReceiptPrintModel(type, name, rf.getFormattedMessage(name, addedMonths, totalMonths, subPlan, "", amount, eh.getLabels().getResubAmountMessage()), message);
		rpm.setCustomTitle(title);
		return rpm;
	}
	
	/*
	 * Creates the receiptPrintModel for a subscription gifted by one person to another
	 */
	private ReceiptPrintModel createGiftSub(JSONObject eventObject) {
		ActionType type =  ActionType.giftSub;
		String title = eh.getLabels().getGiftSubTitle();
		String receiverName = eh.getName(eventObject);
		// Falls back from gifter_display_name to gifter, then to an empty string.
		String gifterName = eh.getSubGifterDisplayName(eventObject);
		String message = eh.getLabels().getGiftSubMessage();

		ReceiptFormatter rf = new ReceiptFormatter();
		String addedMonths = rf.getFormattedAmount(type, eh.getAddedSubMonths(eventObject), eh.getLabels());
		String totalMonths = rf.getFormattedAmount(type, eh.getTotalSubMonths(eventObject), eh.getLabels());
		String subPlan = rf.getFormattedSubPlan(eh.getSubtier(eventObject), eh.getLabels());
		String amount = rf.getFormattedAmount(type, eh.getAddedSubMonths(eventObject), eh.getLabels());
		
		ReceiptPrintModel rpm;
		// The gifter is passed in the first name slot and the receiver in the fifth.
		rpm = new ReceiptPrintModel(type, receiverName, amount, rf.getFormattedMessage(gifterName, addedMonths, totalMonths, subPlan, receiverName, amount, message));
		rpm.setCustomTitle(title);	
		return rpm;
	}
}
