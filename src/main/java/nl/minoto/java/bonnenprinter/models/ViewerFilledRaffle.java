/*
 * A Raffle whose constructor fixes the type to VIEWERFILLED, marshalled under XML root element
 * raffle.
 */
package nl.minoto.java.bonnenprinter.models;

import jakarta.xml.bind.annotation.XmlRootElement;

import nl.minoto.java.bonnenprinter.gui.enums.RaffleType;

@XmlRootElement(name = "raffle")
public class ViewerFilledRaffle extends Raffle{

    public ViewerFilledRaffle() {
        //parameterless needed for jaxb
    }

    public ViewerFilledRaffle(String name) {
        // The caller chooses only the name.
        super(name, RaffleType.VIEWERFILLED);
    }

}
