/*
 * Builds a host receipt from an event object and posts it through the shared handler, treating the
 * host's viewer count as the amount. The raw event may first be written to a log file; afterwards
 * the reprint flag is kept in the rePrint field for createReceipt to copy onto the model, and only
 * reprinted events with Streamlabs test events enabled reach createReceipt.
 */
package nl.minoto.java.bonnenprinter.utils.json;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONHostEvent {
	
private JSONObjectEventHandler eh;
private boolean rePrint;

	public JSONHostEvent(JSONObjectEventHandler eh) {
		this.eh = eh;
	}
	
	/*	{
	   "event_id": "string",
	   "type": "host",
	   "for": "twitch_account",
	   "message": [
	      {
	         "autohost": false,
	         "name": "string",
	         "viewers": 0
	      }
	   ]
	}
 */
	
	public void processHost(JSONObject event) {
		if (eh.getSettings().isSaveLogFiles()) {
			try {
				String id = event.getString("event_id");
				// A JSONException here only skips the log file; printing decisions do not depend
				// on it.
				new EventFileWriter(event, id, "host");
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
		ActionType type = ActionType.host;
		String title = eh.getLabels().getHostTitle();
		String name = eh.getName(event);
		// The viewer count is used as the amount, so 12 viewers are formatted through the host
		// labels and shown both as the amount and inside the message.
		int amount = eh.getViewers(event);
		String message = eh.getLabels().getHostMessage();
		
		ReceiptFormatter rf = new ReceiptFormatter();
		String formattedAmount = rf.getFormattedAmount(type, amount, eh.getLabels());
		
		ReceiptPrintModel rpm = new ReceiptPrintModel(type, name, formattedAmount, rf.getFormattedChannelPointsMessage(name, formattedAmount, message));
		rpm.setCustomTitle(title);
		// The flag set in processHost lets downstream code tell a reprint from a live event.
		rpm.setRePrint(rePrint);

		eh.postEvent(rpm);
	}

}
