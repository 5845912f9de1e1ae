/*
 * Turns a bits event object into a receipt model and hands it to the shared
 * JSONObjectEventHandler, which supplies settings, labels, field extraction and posting.
 * processBits optionally logs the raw event, then stores the reprint flag in the rePrint field,
 * which createReceipt later copies onto the model. That field is state shared between the two
 * methods, so it must be set before createReceipt runs.
 */
package nl.minoto.java.bonnenprinter.utils.json;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONBitsEvent {
	
private JSONObjectEventHandler eh;
private boolean rePrint;

	public JSONBitsEvent(JSONObjectEventHandler eh) {
		this.eh = eh;
	}
	
	/*
	{
	   "event_id": "string",
	   "type": "bits",
	   "for": "twitch_account",
	   "message": [
	      {
	         "amount": 0,
	         "cheermote": "string",
	         "isAnonymous": true,
	         "message": "string",
	         "name": "string"
		  }
	   ]
	}
	*/	
	
	public void processBits(JSONObject event) {
		// Only JSONException is caught, so a missing event_id skips the log file without stopping
		// the receipt step.
		if (eh.getSettings().isSaveLogFiles()) {
			try {
				String id = event.getString("event_id");
				new EventFileWriter(event, id, "bits");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		rePrint = eh.isRePrint(event);
		// Only reprinted (test) events from Streamlabs produce a receipt here
		if (rePrint && eh.getSettings().isEnableStreamlabsTestEvents()) {
			createReceipt(event);
		}
	}

	private void createReceipt(JSONObject event) {
		ActionType type = ActionType.bits;
		String title = eh.getLabels().getBitsTitle();
		String name = eh.getName(event);
		// The integer bits count is formatted once through the labels, and that one string serves
		// as both the model's amount and part of the message text.
		int amount = eh.getAmount(event);
		String message = eh.getRawMessage(event);
		
		ReceiptFormatter rf = new ReceiptFormatter();
		String formattedAmount = rf.getFormattedAmount(type, amount, eh.getLabels());
		
		ReceiptPrintModel rpm = new ReceiptPrintModel(type, name, formattedAmount, rf.getFormattedBitsMessage(name, formattedAmount, message));
		rpm.setCustomTitle(title);
		rpm.setRePrint(rePrint);
		// The cheermote read from the event travels with the model, and the print call echoes it
		// for diagnostics.
		rpm.setCheermote(eh.getCheerMote(event));

		eh.print("CheerMote: " + rpm.getCheermote());
		
		eh.postEvent(rpm);
	}

}
