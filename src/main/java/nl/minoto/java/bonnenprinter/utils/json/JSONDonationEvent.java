/*
 * Builds a donation receipt from an event object and posts it through the shared handler. A live
 * donation always produces a receipt, while a reprint does so only when the handler's
 * isReprintEnabled check passes. Whether the posted receipt is printed is decided separately by
 * comparing the integer amount with the configured minimum donation.
 */
package nl.minoto.java.bonnenprinter.utils.json;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONDonationEvent {
	
private JSONObjectEventHandler eh;
private boolean rePrint;

	public JSONDonationEvent(JSONObjectEventHandler eh) {
		this.eh = eh;
	}
	
	
	/* 
	{
 	 "event_id": "string",
	 "type": "donation",
	 "message": [
	    {
	      "amount": 0,
	      "currency": "string",
	      "formattedAmount": "string",
	      "from": "string",
	      "from_user_id": 0,
	      "id": "string",
	      "message": "string",
	      "name": "string"
	    }
	  ]
	}
	*/
	
	public void processDonation(JSONObject event) {
		// Logging is independent of printing, and a JSONException from a missing event_id is only
		// printed.
		if (eh.getSettings().isSaveLogFiles()) {
			try {
				String id = event.getString("event_id");
				new EventFileWriter(event, id, "donation");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Kept in a field because createReceipt copies it onto the model.
		rePrint = eh.isRePrint(event);
		if (rePrint) {
			if (eh.isReprintEnabled(event)) {
				createReceipt(event);
			}
			// Without this return a reprint would fall through to the unconditional call below,
			// creating a second receipt or bypassing isReprintEnabled.
			return;
		}
		createReceipt(event);
	}

	private void createReceipt(JSONObject event) {
		ActionType type = ActionType.donation;
		String title = eh.getLabels().getDonationTitle();
		String name = eh.getName(event);
		// The amount text comes from the handler's formatter rather than ReceiptFormatter and is
		// reused inside the message.
		String amount = eh.getFormattedAmount(type, event);
		String message = eh.getRawMessage(event);
		
		ReceiptFormatter rf = new ReceiptFormatter();
		ReceiptPrintModel rpm = new ReceiptPrintModel(type, name, amount, rf.getFormattedBitsMessage(name, amount, message));
		rpm.setCustomTitle(title);
		rpm.setRePrint(rePrint);
		// A donation under the minimum is still posted, with its print flag cleared; with a
		// minimum of 5, an amount of 3 gives false and 5 gives true, as the comparison is
		// inclusive.
		rpm.setPrintThis(this.eh.getAmount(event) >= this.eh.getSettings().getMinimumDonationAmount());
		
		eh.postEvent(rpm);
	}

}
