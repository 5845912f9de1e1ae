/*
 * Keeps raffles in an in-memory list in the order they were added, and writes or reads that list
 * as XML in raffles.xml through a RafflesWrapper. When loading, only PREDEFINED and VIEWERFILLED
 * raffles are kept, each cast to its matching subclass.
 */
package nl.minoto.java.bonnenprinter.controller;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.util.LinkedList;

import nl.minoto.java.bonnenprinter.controller.xml.RafflesWrapper;
import nl.minoto.java.bonnenprinter.models.PredefinedRaffle;
import nl.minoto.java.bonnenprinter.models.Raffle;
import nl.minoto.java.bonnenprinter.models.ViewerFilledRaffle;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

public class RaffleDB {
	private LinkedList<Raffle> rafflesList;
	private File file = FileHandler.osFriendly("DCBP\\Data\\raffles.xml");
	
	public RaffleDB() {
		rafflesList = new LinkedList<Raffle>();
	}
	
	public void addRaffle(Raffle raffle) {
		rafflesList.add(raffle);
		print("ADDED: " + raffle.getRaffleType() + " - " + raffle.getName());		
	}
	
	public void removeRaffle(Raffle raffle) {
		// Removes the first raffle equal to the argument; if none matches, the list is left
		// unchanged.
		rafflesList.remove(raffle);
	}
	
	public void saveRaffle(int index, Raffle raffle) {
		// Replaces the entry at the index; an index outside the list throws
		// IndexOutOfBoundsException.
		rafflesList.set(index, raffle);
	}
	
	public Raffle getRaffle(int index) {
		return rafflesList.get(index);
	}
	

	
	public LinkedList<Raffle> getRafflesList() {
		return rafflesList;
	}
	
	public void saveRaffles() throws JAXBException {
		JAXBContext c = JAXBContext.newInstance(RafflesWrapper.class);
		Marshaller m = c.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		RafflesWrapper w = new RafflesWrapper();
		w.setRaffles(rafflesList);
		
		m.marshal(w, file);
		print("All Raffles are Saved");
	}

	public void loadRaffles() throws JAXBException {
		
		JAXBContext c = JAXBContext.newInstance(RafflesWrapper.class);
		Unmarshaller m = c.createUnmarshaller();

		try {
			RafflesWrapper w = (RafflesWrapper) m.unmarshal(file);
	
			// The list is cleared first, so a load replaces the current raffles instead of adding
			// to them.
			rafflesList.clear();
			
			if (w.getRaffles() != null) {
				
				for(Raffle r : w.getRaffles()) {
					// A raffle whose type is neither of the two cases is skipped. A cast that
					// disagrees with the object's class, or a null type in the switch, throws an
					// exception that falls through to the generic catch below, leaving only the
					// raffles added before it.
					switch(r.getRaffleType()) {
						case PREDEFINED : {
							rafflesList.add((PredefinedRaffle) r);
							break;
						}
						case VIEWERFILLED : {
							rafflesList.add((ViewerFilledRaffle) r);
							break;
						}
						default:
							break;
					}
				}

			} else {
				// A new list object replaces the old one here, so a list obtained earlier from
				// getRafflesList no longer reflects later changes.
				rafflesList = new LinkedList<Raffle>();
			}
			
			print("All events are Loaded");
		} catch (IllegalArgumentException ie) {
			// The current list is written out in place of the file that failed to load. A file that
			// can't be read is reported to the caller.
			this.saveRaffles();
		} catch (JAXBException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void print(Object s) {
		System.out.println("RAFFLE -> " + s);
	}
}
