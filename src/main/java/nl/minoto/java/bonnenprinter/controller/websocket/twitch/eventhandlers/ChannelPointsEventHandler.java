/*
 * Keeps an in-memory list of known channel point rewards and turns redemptions into receipts. Each
 * redeemed reward title is matched against the list. An unknown title is added as a deactivated
 * entry and the listener is told the list changed, while a known, activated one yields a receipt
 * with its display title and stored output. The list is written to and read from an XML file
 * through JAXB and a wrapper type. Loading clears the list before filling it, so entries recorded
 * before loadChannelpoints runs are lost.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import com.github.twitch4j.pubsub.events.RewardRedeemedEvent;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.util.LinkedList;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.controller.xml.ChannelPointsListWrapper;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.FileHandler;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class ChannelPointsEventHandler {

	private TwitchPubSubHandler pubsub;
	/**
	 * Entries are matched by title, but removal elsewhere is by position, so list order matters.
	 */
	private LinkedList<ChannelPoint> channelPointsDB;
	private File file;

	public ChannelPointsEventHandler(TwitchPubSubHandler pubsub) {
		file = FileHandler.osFriendly("DCBP\\Data\\channelpoints.xml");
		this.pubsub = pubsub;
		channelPointsDB = new LinkedList<ChannelPoint>();
	}

	// PUBSUB related methods
	public void channelPointsEvent(RewardRedeemedEvent event) {
		// Event logging
		if (pubsub.getSettings().isSaveLogFiles()) {
			new EventFileWriter(event);
		}

		// Extracting data
		String title = event.getRedemption().getReward().getTitle();
		String displayTitle = "";
		String username = event.getRedemption().getUser().getDisplayName();
		// Cost plus the currency label, e.g. a cost of 500 gives "500 " followed by the label.
		String amount = Long.toString(event.getRedemption().getReward().getCost());
		amount += " " + pubsub.getLabels().getChannelPointValuta();
		String message = event.getRedemption().getUserInput();
		boolean userInputRequired = event.getRedemption().getReward().getIsUserInputRequired();

		boolean existsInDB = false;
		boolean printReceipt = false;
		// The loop does not stop at a match, so if several entries share a title the last one
		// decides.
		for (ChannelPoint point : channelPointsDB) {
			if (point.getTitle().equals(title)) {
				existsInDB = true;
				displayTitle = point.getDisplayTitle();
				printReceipt = point.isActivated();
				// For rewards that take no user input, the stored output text replaces the
				// redemption input as the receipt message.
				if (!userInputRequired) {
					message = point.getOutput();
				}
			}
		}

		// A first sighting never prints: the reward is stored deactivated, and only a later
		// redemption after activation can produce a receipt.
		if (!existsInDB) {
			channelPointsDB.add(new ChannelPoint(false, title));
			pubsub.print("Added - > " + title);

			if (pubsub.isListenerSafe()) {
				pubsub.getListener().channelpointsDBUpdate();
			}

		} else if (printReceipt) {
			// Format data for printing
			ReceiptFormatter rf = new ReceiptFormatter();

			// Creating receipt
			ReceiptPrintModel e = new ReceiptPrintModel(ActionType.channelPoint, username, amount,
					rf.getFormattedChannelPointsMessage(username, amount, message));
			e.setCustomTitle(displayTitle);
			String imageUrl = "default";
			switch (pubsub.getSettings().getLogoMode()) {
			case DOWNLOAD:
				// If reading the reward image throws, for instance because it is absent, the user
				// logo is used instead.
				try {
					imageUrl = event.getRedemption().getReward().getImage().getUrl4x();
					break;
				} catch (Exception e2) {
					imageUrl = pubsub.getUserLogoUrl();
					break;
				}
			case DEFAULT:
			case CUSTOM:
				// User logo
			default:
				imageUrl = pubsub.getUserLogoUrl();
				break;
			}

			pubsub.print("Image: " + imageUrl);
			e.setLogoUrl(imageUrl);
			System.out.println("Channel Points -> " + e);
			// Send receipt to listener
			if (pubsub.isListenerSafe()) {
				pubsub.print(e);
				pubsub.getListener().receiptEventTriggered(e);
			}
		}
		// Runs for every redemption, whether or not a receipt was made.
		System.err.println(title + " " + username + " " + amount + " " + message);

	}

	public void removeChannelpointEntry(int index) {
		// Removes by list position; an index outside the list throws.
		channelPointsDB.remove(index);
	}

	/**
	 * Marshals the whole current list into the XML file, replacing what it held.
	 */
	public void saveChannelpoints() throws JAXBException {
		JAXBContext c = JAXBContext.newInstance(ChannelPointsListWrapper.class);

		Marshaller m = c.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		ChannelPointsListWrapper w = new ChannelPointsListWrapper();
		w.setChannelPoints(channelPointsDB);

		m.marshal(w, file);

	}

	public void loadChannelpoints() throws JAXBException {
		JAXBContext c = JAXBContext.newInstance(ChannelPointsListWrapper.class);

		Unmarshaller m = c.createUnmarshaller();
		try {
			// A successful read clears the list and copies the stored entries into the same list
			// object.
			ChannelPointsListWrapper w = (ChannelPointsListWrapper) m.unmarshal(file);

			channelPointsDB.clear();
			channelPointsDB.addAll(w.getChannelPoints());

		}catch(IllegalArgumentException ie) {
			// On this exception the current in-memory list is written out to the file instead.
			this.saveChannelpoints();
		}catch (NullPointerException e) {
			// The field gets a new empty list here, so a list obtained earlier through
			// getChannelpointDB is no longer the one used.
			channelPointsDB = new LinkedList<ChannelPoint>();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the live list rather than a copy, so caller changes affect matching and saving.
	 */
	public LinkedList<ChannelPoint> getChannelpointDB() {
		return channelPointsDB;
	}

}
