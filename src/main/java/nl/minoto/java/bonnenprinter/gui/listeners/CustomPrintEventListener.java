/*
 * Callback interface that receives a ReceiptPrintModel for a custom print event, and a chosen
 * Preset.
 */
package nl.minoto.java.bonnenprinter.gui.listeners;

import nl.minoto.java.bonnenprinter.gui.customreceipts.Preset;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public interface CustomPrintEventListener {
	void customPrintEventTriggered(ReceiptPrintModel rpm);
	void setPreset(Preset preset);
}
