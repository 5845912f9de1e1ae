/*
 * Holds the Labels object used by the rest of the program and writes or reads it as XML in
 * labels.xml through a LabelsWrapper. A freshly built manager holds a default new Labels until
 * load replaces it.
 */
package nl.minoto.java.bonnenprinter.controller;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;

import nl.minoto.java.bonnenprinter.controller.xml.LabelsWrapper;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

public class LabelsManager {
	private Labels labels;
	private File file = FileHandler.osFriendly("DCBP\\Data\\labels.xml");
	
	public LabelsManager() {
		labels = new Labels();
	}

	public void save() throws JAXBException {
		System.out.println("Labels -> Saving Labels");
		JAXBContext c = JAXBContext.newInstance(LabelsWrapper.class);
		Marshaller m = c.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		LabelsWrapper w = new LabelsWrapper();
		// Whatever getLabels currently returns is written, including labels set through setLabels
		// since the last load.
		w.setLabels(getLabels());
		m.marshal(w, file);
	}

	public void load() throws JAXBException {
		System.out.println("Labels -> Loading Labels");

		JAXBContext c = JAXBContext.newInstance(LabelsWrapper.class);
		Unmarshaller m = c.createUnmarshaller();
		// Unmarshal is outside the try, so a missing or unreadable file reaches the caller as a
		// JAXBException and the held labels stay as they were.
		LabelsWrapper w = (LabelsWrapper) m.unmarshal(file);
		try {
			labels = w.getLabels();
		} catch (IllegalArgumentException ex) {
			System.err.println("Can't Load " + file.getAbsolutePath());
		}
	}
	
	public Labels getLabels() {
		return labels;
	}
	
	public void setLabels(Labels labels) {
		this.labels = labels;
	}
}
