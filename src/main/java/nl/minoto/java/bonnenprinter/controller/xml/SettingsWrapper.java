/*
 * Holds one Settings object so JAXB can marshal and unmarshal it under a root element named
 * settings.
 */
package nl.minoto.java.bonnenprinter.controller.xml;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import nl.minoto.java.bonnenprinter.models.Settings;

/**
 * This class wraps the Settings together with xml.
 */
@XmlRootElement(name = "settings")
public class SettingsWrapper {

	private Settings settings;

	/**
	 * The Settings object is read and written as the child element settings-file.
	 */
	@XmlElement(name = "settings-file")
	public Settings getSettings() {
		return settings;
	}

	public void setSettings(Settings settings) {
		this.settings = settings;
	}
}
