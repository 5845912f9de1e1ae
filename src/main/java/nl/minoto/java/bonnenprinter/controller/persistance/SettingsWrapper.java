/*
 * Gives JAXB a root element named settings, with the Settings object as its settings-file child,
 * so PersistanceAccess can read and write the whole configuration.
 */
package nl.minoto.java.bonnenprinter.controller.persistance;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import nl.minoto.java.bonnenprinter.models.Settings;

@XmlRootElement(name = "settings")
public class SettingsWrapper {

	private Settings settings;
	
	@XmlElement(name="settings-file")
	public Settings getSettings() {
		return settings;
	}
	
	public void setSettings(Settings settings) {
		this.settings = settings;
	}
	
}
