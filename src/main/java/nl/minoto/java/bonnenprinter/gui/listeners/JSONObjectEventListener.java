/*
 * Single-method callback that receives each triggered ReceiptPrintModel.
 */
package nl.minoto.java.bonnenprinter.gui.listeners;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public interface JSONObjectEventListener {
	public void eventTriggered(ReceiptPrintModel rpm);
}
