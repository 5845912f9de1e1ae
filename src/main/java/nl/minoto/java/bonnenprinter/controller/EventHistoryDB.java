/*
 * Keeps received receipt events in an in-memory list with the newest first, and writes or reads
 * that list as XML in events.xml through an EventHistoryWrapper. getEventsDB hands out the live
 * list, and loadEvents refills that same object, so callers holding it see loaded data.
 */
package nl.minoto.java.bonnenprinter.controller;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.util.LinkedList;

import nl.minoto.java.bonnenprinter.controller.xml.EventHistoryWrapper;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

public class EventHistoryDB {
	private LinkedList<ReceiptPrintModel> eventsDB;
	private File file = FileHandler.osFriendly("DCBP\\Data\\events.xml");
	
	public EventHistoryDB() {
		this.eventsDB = new LinkedList<ReceiptPrintModel>();
	}
	public void addEvent(ReceiptPrintModel event) {
		// Inserting at the front keeps the newest event at index 0, which is the position
		// getLastEvent reads. On an empty list that read throws IndexOutOfBoundsException.
		eventsDB.addFirst(event);
		print("ADDED: " + event.getType()  + " - " + event.getName());		
	}
	
	public void removeEvent(int index) {
		eventsDB.remove(index);
	}
	
	public ReceiptPrintModel getLastEvent() {
		return eventsDB.get(0);
	}
	
	public ReceiptPrintModel getEvent(int index) {
		return eventsDB.get(index);
	}
	
	public LinkedList<ReceiptPrintModel> getEventsDB() {
		return eventsDB;
	}
	
	/**
	 * Reprints never count. A follow counts as a re-follow when any stored follow carries the same
	 * user id; events of any other type always give false.
	 */
	public boolean isReFollow(ReceiptPrintModel target) {
		if (target.isRePrint()) {
			return false;
		}
		
		if (target.getType().equals(ActionType.follow)) {
			for (ReceiptPrintModel rpm : eventsDB) {
				if (rpm.getType().equals(ActionType.follow)) {
					if (rpm.getUserId() == target.getUserId()) {
						print(rpm.getName() + " is Re-Following");
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public void saveEvents() throws JAXBException {
		JAXBContext c = JAXBContext.newInstance(EventHistoryWrapper.class);
		Marshaller m = c.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		EventHistoryWrapper w = new EventHistoryWrapper();
		w.setEvents(eventsDB);
		
		m.marshal(w, file);
		print("All Events are Saved");
	}

	public void loadEvents() throws JAXBException {
		
		JAXBContext c = JAXBContext.newInstance(EventHistoryWrapper.class);
		Unmarshaller m = c.createUnmarshaller();

		try {
			EventHistoryWrapper w = (EventHistoryWrapper) m.unmarshal(file);
	
			// The list is cleared and refilled rather than replaced, so references obtained
			// earlier from getEventsDB stay valid.
			eventsDB.clear();
			eventsDB.addAll(w.getEvents());
			print("All events are Loaded");
		} catch (IllegalArgumentException ie) {
			// The current list, possibly empty, is written out in place of the file that failed to
			// load. A file that can't be read is reported to the caller; other failures are only
			// logged.
			this.saveEvents();
		} catch (JAXBException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void print(Object s) {
		System.out.println("EVENTDB -> " + s);
	}
}
