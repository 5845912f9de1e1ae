/*
 * Callbacks for a receipt event that carries a ReceiptPrintModel, and for a channel-points update.
 */
package nl.minoto.java.bonnenprinter.gui.listeners;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public interface TwitchWebsocketListener {
	void receiptEventTriggered(ReceiptPrintModel rpm);
	public void channelpointsDBUpdate();
}
