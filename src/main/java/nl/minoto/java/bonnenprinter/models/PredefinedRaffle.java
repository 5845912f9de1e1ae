/*
 * Raffle subtype that always uses RaffleType.PREDEFINED and is stored as XML element "raffle".
 */
package nl.minoto.java.bonnenprinter.models;

import jakarta.xml.bind.annotation.XmlRootElement;

import nl.minoto.java.bonnenprinter.gui.enums.RaffleType;

@XmlRootElement(name = "raffle")
public class PredefinedRaffle extends Raffle {
		
	/**
	 * Leaves name and raffleType null until JAXB fills them from the XML.
	 */
	public PredefinedRaffle() {
		
	}

	public PredefinedRaffle(String name) {
		super(name, RaffleType.PREDEFINED);
	}
}
