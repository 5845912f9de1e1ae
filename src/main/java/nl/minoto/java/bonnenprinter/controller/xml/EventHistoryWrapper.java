/*
 * Gives JAXB a root element named event-history holding ReceiptPrintModel entries. Through the
 * annotated getter and setter, each entry is written as a repeated element named events.
 */
package nl.minoto.java.bonnenprinter.controller.xml;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

@XmlRootElement(name = "event-history")
public class EventHistoryWrapper {
    private List<ReceiptPrintModel> events;

    @XmlElement(name = "events")
    public List<ReceiptPrintModel> getEvents() {
        return events;
    }

    public void setEvents(List<ReceiptPrintModel> events) {
        this.events = events;
    }
}
