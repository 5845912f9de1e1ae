/*
 * Keeps one Settings object in memory and moves it to and from an XML file by wrapping it in a
 * SettingsWrapper for JAXB. The constructor starts with a fresh Settings, so getSettings returns
 * defaults until load replaces them. save writes whatever getSettings currently returns.
 */
package nl.minoto.java.bonnenprinter.deprecated.controller;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;

import nl.minoto.java.bonnenprinter.controller.persistance.SettingsWrapper;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

public class SettingsManager_DEPRECATED {
    private Settings settings;
    /**
     * The path is resolved once per instance, when the field is initialised, before the
     * constructor body runs.
     */
    private File file = FileHandler.osFriendly("DCBP\\Settings\\settings.xml");

    public SettingsManager_DEPRECATED(){
        settings = new Settings();
    }

    /**
     * Each call builds a new JAXBContext and overwrites the file with indented XML.
     */
    public void save() throws JAXBException {
        System.out.println("Settings -> Saving Settings");
        JAXBContext c = JAXBContext.newInstance(SettingsWrapper.class);
        Marshaller m = c.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        SettingsWrapper w = new SettingsWrapper();
        w.setSettings(getSettings());
        m.marshal(w, file);
    }

    public void load() throws JAXBException {
        System.out.println("Settings -> Loading Settings");
        JAXBContext c = JAXBContext.newInstance(SettingsWrapper.class);
        Unmarshaller m = c.createUnmarshaller();
        // A JAXBException from an unreadable or malformed file reaches the caller, and settings
        // keep their current value.
        SettingsWrapper w = (SettingsWrapper) m.unmarshal(file);
        // If the wrapper is null, the caught NullPointerException only prints the path, and the
        // earlier settings stay in place.
        try {
            settings = w.getSettings();
        }catch (NullPointerException ex){
            System.err.println("Can't Load " + file.getAbsolutePath());
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
