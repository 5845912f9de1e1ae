package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import java.util.ArrayList;
import java.util.List;

import nl.minoto.java.bonnenprinter.gui.listeners.TwitchWebsocketListener;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

/**
 * Collects what the handlers hand to the listener that MainFrame sets.
 */
class ReceiptCollector implements TwitchWebsocketListener {

	final List<ReceiptPrintModel> receipts = new ArrayList<>();
	int channelpointsUpdates;

	@Override
	public void receiptEventTriggered(ReceiptPrintModel rpm) {
		receipts.add(rpm);
	}

	@Override
	public void channelpointsDBUpdate() {
		channelpointsUpdates++;
	}
}
