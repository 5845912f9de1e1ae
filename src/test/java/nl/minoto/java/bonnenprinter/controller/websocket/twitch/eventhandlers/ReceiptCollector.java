package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import java.util.ArrayList;
import java.util.List;

import nl.minoto.java.bonnenprinter.gui.listeners.TwitchWebsocketListener;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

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

	/** A pubsub handler with these settings and labels that reports to this collector. */
	TwitchPubSubHandler pubsub(Settings settings, Labels labels) {
		TwitchPubSubHandler pubsub = new TwitchPubSubHandler();
		pubsub.setSettings(settings);
		pubsub.setLabels(labels);
		pubsub.setListener(this);
		return pubsub;
	}
}
