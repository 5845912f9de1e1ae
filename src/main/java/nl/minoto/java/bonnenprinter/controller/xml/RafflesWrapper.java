package nl.minoto.java.bonnenprinter.controller.xml;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

import nl.minoto.java.bonnenprinter.models.PredefinedRaffle;
import nl.minoto.java.bonnenprinter.models.Raffle;
import nl.minoto.java.bonnenprinter.models.ViewerFilledRaffle;

/**
 * Raffles under <raffles>. Both subclasses share the root name "raffle", so each kind gets its own
 * element name here and comes back as its own class.
 */
@XmlRootElement(name = "raffles")
public class RafflesWrapper {
	private List<Raffle> raffles;

	/**
	 * A file with no raffle elements leaves the list null after loading.
	 */
	@XmlElements({ @XmlElement(name = "predefined-raffle", type = PredefinedRaffle.class),
			@XmlElement(name = "viewerfilled-raffle", type = ViewerFilledRaffle.class) })
	public List<Raffle> getRaffles() {
		return raffles;
	}

	public void setRaffles(List<Raffle> raffles) {
		this.raffles = raffles;
	}
}
