/*
 * Abstract base for raffles holding a name, a RaffleType and a linked list of entries.
 * XmlTransient keeps JAXB from mapping Raffle as a type of its own, so its properties appear
 * inside each subclass's element. XmlSeeAlso registers both subclasses with the JAXB context.
 */
package nl.minoto.java.bonnenprinter.models;

import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlTransient;

import java.util.LinkedList;

import nl.minoto.java.bonnenprinter.gui.enums.RaffleType;

@XmlTransient
@XmlSeeAlso({PredefinedRaffle.class, ViewerFilledRaffle.class})
public abstract class Raffle {

	private String name;
	private RaffleType raffleType;
	private LinkedList<RaffleEntry> raffleEntryList;

	// Creates an empty list so addRaffleEntry works on an object JAXB has just built.
	public Raffle() {
		raffleEntryList = new LinkedList<RaffleEntry>();
	}

	public Raffle(String name, RaffleType raffleType) {
		super();
		this.name = name;
		this.raffleType = raffleType;
		raffleEntryList = new LinkedList<RaffleEntry>(); 
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RaffleType getRaffleType() {
		return raffleType;
	}

	public void setRaffleType(RaffleType raffleType) {
		this.raffleType = raffleType;
	}

	@Override
	public String toString() {
		// Gives strings such as "Quiz: PREDEFINED" from the name and the enum constant; a null
		// name prints as "null".
		return getName() + ": " + getRaffleType();
	}

	public LinkedList<RaffleEntry> getRaffleEntryList() {
		return raffleEntryList;
	}

	public void setRaffleEntryList(LinkedList<RaffleEntry> raffleEntryList) {
		// Replaces the reference, so anyone still holding the old list, such as a table model,
		// keeps seeing the old one.
		this.raffleEntryList = raffleEntryList;
	}
	
	public void addRaffleEntry(RaffleEntry raffleEntry) {
		raffleEntryList.add(raffleEntry);
	}
	
	public void removeRaffleEntry(int index) {
		// Removes by position; LinkedList.remove throws IndexOutOfBoundsException for an index
		// below 0 or at or beyond size.
		raffleEntryList.remove(index);
	}

}
