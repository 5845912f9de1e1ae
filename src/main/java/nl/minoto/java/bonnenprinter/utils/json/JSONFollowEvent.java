/*
 * Produces a follow receipt from an event object and posts it through the shared handler. Log
 * writing is optional and independent of printing. Follows carry no amount, so the receipt text
 * comes from the configured follow label with the follower's name formatted in.
 */
package nl.minoto.java.bonnenprinter.utils.json;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONFollowEvent {
	
private JSONObjectEventHandler eh;
private boolean rePrint;

	public JSONFollowEvent(JSONObjectEventHandler eh) {
		this.eh = eh;
	}
	
	/*	{
	   "event_id": "string",
	   "type": "follow",
	   "for": "twitch_account",
	   "message": [
	      {
	         "comment": "string",
	         "isTest": false,
	         "name": "string",
	         "reposted": false,
	         "reposted_by": "string",
	         "visibility": "string"
	      }
	   ]
	}
 */
	
	public void processFollow(JSONObject event) {
		// A missing event_id makes getString throw; the exception is printed and processing
		// continues to the reprint check.
		if (eh.getSettings().isSaveLogFiles()) {
			try {
				String id = event.getString("event_id");
				new EventFileWriter(event, id, "follow");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Stored in a field so createReceipt can copy it onto the model.
		rePrint = eh.isRePrint(event);
		// Only reprinted (test) events from Streamlabs produce a receipt here
		if (rePrint && eh.getSettings().isEnableStreamlabsTestEvents()) {
			createReceipt(event);
		}
	}

	private void createReceipt(JSONObject event) {
		ActionType type = ActionType.follow;
		String title = eh.getLabels().getFollowTitle();
		String name = eh.getName(event);
		// Empty because a follow has no value; the model receives an empty amount string.
		String amount = "";
		String message = eh.getLabels().getFollowMessage();
		
		ReceiptFormatter rf = new ReceiptFormatter();
		// getFormattedMessage takes only the name and label text, as there is no amount to insert.
		ReceiptPrintModel rpm = new ReceiptPrintModel(type, name, amount, rf.getFormattedMessage(name, message));
		rpm.setCustomTitle(title);
		rpm.setRePrint(rePrint);

		eh.postEvent(rpm);
	}

}
