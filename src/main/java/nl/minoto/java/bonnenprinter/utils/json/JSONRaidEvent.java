/*
 * Turns a raid event into a receipt model, using the shared JSONObjectEventHandler for settings,
 * labels, field lookups and posting. processRaid stores the reprint flag in a field that
 * createReceipt reads afterwards, so createReceipt relies on being called from there.
 */
package nl.minoto.java.bonnenprinter.utils.json;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the raid event
 *
 */
public class JSONRaidEvent {

	private JSONObjectEventHandler eh;
	private boolean rePrint;
	
	public JSONRaidEvent(JSONObjectEventHandler eh) {
		this.eh = eh;
	}

	public void processRaid(JSONObject eventObject) {
		
		if(eh.getSettings().isSaveLogFiles()) {
			try {
				// The id is read from the top level of the event; if it is missing, no log file is
				// written and only a stack trace is printed.
				String id = eventObject.getString("event_id");
				new EventFileWriter(eventObject, id, "raid");
				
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
	
	/**
	 * Creates the receiptPrintModel and posts the event
	 * @param eventObject
	 */
	private void createReceipt(JSONObject eventObject) {
		ActionType type = ActionType.raid;
		String title = eh.getLabels().getRaidTitle();
		String name = eh.getName(eventObject);
		// Raider count comes from the message content and falls back to 1 when "raiders" is
		// missing, e.g. a StreamElements raid without an amount.
		int amount = eh.getRaiders(eventObject);
		String message = eh.getLabels().getRaidMessage();
		
		ReceiptFormatter rf = new ReceiptFormatter();
		String formattedAmount = rf.getFormattedAmount(type, amount, eh.getLabels());
		
		ReceiptPrintModel rpm =	new ReceiptPrintModel(type, name, formattedAmount, rf.getFormattedChannelPointsMessage(name, formattedAmount, message));
		rpm.setCustomTitle(title);
		rpm.setRePrint(rePrint);
		
		eh.postEvent(rpm);
	}
	
}
