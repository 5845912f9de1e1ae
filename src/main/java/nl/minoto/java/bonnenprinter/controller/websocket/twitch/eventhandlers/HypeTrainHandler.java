/*
 * Follows a hype train across its events. Start, level-up, end and cooldown each send a
 * notification receipt with the train image. Progression and conductor updates only collect shared
 * state: per-user bits and subscription totals, the latest conductor name and the current level.
 * On end, a successful outcome adds a summary receipt listing each passenger's contributions and
 * the conductor's share, and the state is cleared in both branches so the next train starts empty.
 * Receipts go to the listener without an isListenerSafe check.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import com.github.twitch4j.pubsub.domain.HypeProgression;
import com.github.twitch4j.pubsub.domain.HypeTrainConductor;
import com.github.twitch4j.pubsub.domain.HypeTrainEnd;
import com.github.twitch4j.pubsub.events.HypeTrainConductorUpdateEvent;
import com.github.twitch4j.pubsub.events.HypeTrainCooldownExpirationEvent;
import com.github.twitch4j.pubsub.events.HypeTrainEndEvent;
import com.github.twitch4j.pubsub.events.HypeTrainLevelUpEvent;
import com.github.twitch4j.pubsub.events.HypeTrainProgressionEvent;
import com.github.twitch4j.pubsub.events.HypeTrainStartEvent;

import java.util.LinkedList;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class HypeTrainHandler {
	private ReceiptFormatter rf;
	private boolean active;

	/**
	 * Display name of the latest conductor; compared with passenger names in the summary.
	 */
	private String conductor;
	/**
	 * Last level reported by levelUp, used in the summary title.
	 */
	private int level;
	/**
	 * One entry per contributing user id, with totals summed across progression events.
	 */
	private LinkedList<Passenger> passengers;

	private TwitchPubSubHandler pubsub;

	public HypeTrainHandler(TwitchPubSubHandler pubsub) {
		this.pubsub = pubsub;
		this.rf = new ReceiptFormatter();

		this.conductor = "";
		this.level = 0;
		this.passengers = new LinkedList<Passenger>();
	}

	public void start(HypeTrainStartEvent event) {
		saveLogFile(event);
		String message = rf.getFormattedMessage("HYPE HYPE HYPE");

		ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.hypetrainNotification, "has started!!!", "", message);
		rpm.setCustomTitle("A Hypetrain");
		rpm.setLogoUrl("/images/trein.png");

		print(event);
		print(rpm);

		pubsub.getListener().receiptEventTriggered(rpm);

	}

	public void progression(HypeTrainProgressionEvent event) {
		saveLogFile(event);
		HypeProgression data = event.getData();

		Passenger p = new Passenger();

		String id = data.getUserId();
		String source = data.getSource();
		int amount = data.getQuantity();

		p.id = id;

		// Any source other than "BITS" (case-insensitive) counts as subscriptions, e.g. quantity 5
		// from another source gives subscriptions 5 and bits 0.
		if (source.equalsIgnoreCase("BITS")) {
			p.bits = amount;
			p.subscriptions = 0;
		} else {
			p.bits = 0;
			p.subscriptions = amount;
		}

		// Repeat contributors are summed into their existing entry, e.g. 100 bits followed by 2
		// subscriptions gives bits 100 and subscriptions 2.
		if (isPassenger(id)) {
			for (Passenger pass : passengers) {
				if (pass.id.equalsIgnoreCase(id)) {
					pass.bits += p.bits;
					pass.subscriptions += p.subscriptions;
				}
			}

		} else {
			passengers.add(p);
		}

		print(event);
	}

	public void levelUp(HypeTrainLevelUpEvent event) {
		saveLogFile(event);
		this.level = event.getData().getProgress().getLevel().getValue();
		String amount = rf.getFormattedAmount(ActionType.hypetrainNotification, this.level, pubsub.getLabels());
		
		String message = rf.getFormattedMessage("HYPE HYPE HYPE");
		ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.hypetrainNotification, "Levelled up", amount, message);
		rpm.setCustomTitle("The Hypetrain");
		rpm.setLogoUrl("/images/trein.png");

		print(event);
		print(rpm);

		pubsub.getListener().receiptEventTriggered(rpm);
	}

	public void end(HypeTrainEndEvent event) {
		saveLogFile(event);
		HypeTrainEnd data = event.getData();

		// The success check below receives this formatted text, not the raw ending reason.
		String reason = rf.getHypetrainEnding(data.getEndingReason(), pubsub.getLabels());
		print("Ending Reason -> " + reason);

		String message = rf.getFormattedMessage("HYPE HYPE HYPE");
		ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.hypetrainNotification, "has ended!!!", reason, message);
		rpm.setCustomTitle("A Hypetrain");
		rpm.setLogoUrl("/images/trein.png");

		print(event);
		print(rpm);

		pubsub.getListener().receiptEventTriggered(rpm);
		// The summary resets the state after it is sent; an unsuccessful end resets it here, so
		// nothing carries over into the next train.
		if(rf.isHypetrainSuccessful(reason)) {
			createHypeTrainSummary();
		} else {
			conductor = "";
			level = 0;
			passengers.clear();
		}

	}

	public void conductor(HypeTrainConductorUpdateEvent event) {
		saveLogFile(event);
		HypeTrainConductor data = event.getData();
		// Each update overwrites the previous conductor; only the last one reaches the summary.
		this.conductor = data.getUser().getDisplayName();

		print(event);
	}

	public void cooldown(HypeTrainCooldownExpirationEvent event) {
		saveLogFile(event);
		String message = rf.getFormattedMessage("HYPE HYPE HYPE");
		ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.hypetrainNotification, "Cooled down", rf.getFormattedMessage("A new Hypetrain can be triggered!!!"), message);
		rpm.setCustomTitle("Hypetrain");
		rpm.setLogoUrl("/images/trein.png");

		print(event);
		print(rpm);

		pubsub.getListener().receiptEventTriggered(rpm);
	}

	public boolean isActive() {
		return this.active;
	}

	private boolean isPassenger(String id) {
		for (Passenger p : passengers) {
			// Ids are compared case-insensitively, matching the summing loop in progression.
			if (id.equalsIgnoreCase(p.id)) {
				return true;
			}
		}
		return false;
	}
	
	private void createHypeTrainSummary() {
		String msg = "";
		String conductorSummary = "";
		
		for (Passenger pass : passengers) {
			// One Helix lookup per passenger; the resolved name is also what is compared with the
			// conductor.
			pass.name = pubsub.getHelix().getDisplayNameFromID(pass.id);
			msg += pass.name + "\n";
			
			// A line is added only for totals of at least 1, so a user with only subscriptions
			// gets no bits line.
			if(pass.bits >= 1) {
				String bits = rf.getFormattedAmount(ActionType.bits, pass.bits, pubsub.getLabels());
				if(pass.name.equalsIgnoreCase(this.conductor)) {
					conductorSummary += bits;
				}
				msg += bits + "\n";
			}
			
			if(pass.subscriptions >= 1) {
				String subscriptions = rf.getFormattedAmount(ActionType.subscription, pass.subscriptions, pubsub.getLabels());
				if(pass.name.equalsIgnoreCase(this.conductor)) {
					// The newline is added only when a bits line came first, e.g. 500 bits and 3
					// subs give the bits line, a newline, then the subs line.
					if(pass.bits >= 1) {
						conductorSummary += "\n" + subscriptions;
					}else {
						conductorSummary += subscriptions;
					}
				}
				msg += subscriptions + "\n";
			}
		}
		
		String message = rf.getFormattedMessage(msg);
		
		ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.hypetrainNotification, "Conductor \n" + this.conductor, conductorSummary, message);
		
		rpm.setCustomTitle("Hypetrain Level " + this.level);
		rpm.setLogoUrl("/images/trein.png");

		print(rpm);

		pubsub.getListener().receiptEventTriggered(rpm);
		
		// Clearing after sending keeps the finished train's totals out of the next one.
		conductor = "";
		level = 0;
		passengers.clear();
	}

	/**
	 * Writes the event to a log file only when log saving is enabled in the settings.
	 */
	private void saveLogFile(Object event) {
		if (pubsub.getSettings().isSaveLogFiles()) {
			new EventFileWriter(event);
		}
	}

	/**
	 * Prefixes every log line with "Hype-Train: " and sends it through pubsub.print.
	 */
	private void print(Object o) {
		pubsub.print("Hype-Train: " + o);
	}

}
