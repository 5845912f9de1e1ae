/*
 * One raffle item with a title, a description and an integer viewerEntry, stored as XML element
 * "raffle-entry". It has plain getters and setters and no checks on the values.
 */
package nl.minoto.java.bonnenprinter.models;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "raffle-entry")
public class RaffleEntry {
	
	private String title;
	private String description;
	private int viewerEntry;
	
	/**
	 * JAXB needs this no-arg constructor; title and description stay null and viewerEntry 0.
	 */
	public RaffleEntry() {
			
	}
	
	public RaffleEntry(String title, String description, int viewerEntry) {
		this.title = title;
		this.description = description;
		this.viewerEntry = viewerEntry;
	}
	
	/**
	 * Sets viewerEntry to 0 explicitly, which is also the int default.
	 */
	public RaffleEntry(String title, String description) {
		this.title = title;
		this.description = description;
		this.viewerEntry = 0;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getViewerEntry() {
		return viewerEntry;
	}

	public void setViewerEntry(int viewerEntry) {
		this.viewerEntry = viewerEntry;
	}
	
	
}
