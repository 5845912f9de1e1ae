/*
 * Rewrites the message of a print model before printing. Follow receipts get a message formatted
 * from name and message, and every other type gets one formatted from name, amount and message.
 * The model passed in is changed and returned as the same instance.
 */
package nl.minoto.java.bonnenprinter.gui.customreceipts;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class CustomReceiptCreator {

	ReceiptFormatter rf = new ReceiptFormatter();
	
	public ReceiptPrintModel getFormattedReceipt(ReceiptPrintModel rpm, Labels labels) {
		ActionType actionType = rpm.getType();
		switch (actionType) {
		case follow:
			return getFollowReceipt(rpm,labels);
		default:
			return getDefaultReceipt(rpm,labels);
		}
	}
	
	private ReceiptPrintModel getFollowReceipt(ReceiptPrintModel rpm, Labels labels) {
		rpm.setMessage(rf.getFormattedMessage(rpm.getName(), rpm.getMessage()));
		return rpm;
	}

	private ReceiptPrintModel getDefaultReceipt(ReceiptPrintModel rpm, Labels labels) {
			rpm.setMessage(rf
					.getFormattedChannelPointsMessage(rpm.getName(), rpm.getAmount(), rpm.getMessage()));
		return rpm;
	}
}
