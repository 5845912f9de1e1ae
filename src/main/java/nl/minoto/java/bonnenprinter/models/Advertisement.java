/*
 * JAXB bean for one advertisement message with an enabled flag and an announce flag. With no
 * accessor type declared, JAXB binds it through its getter and setter pairs.
 */
package nl.minoto.java.bonnenprinter.models;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "advertisement")
public class Advertisement {

    private boolean enabled;
    private boolean announce;
    private String advertisementText;

    /**
     * JAXB needs this no-arg constructor to create instances while reading XML.
     */
    public Advertisement() {
    }

    /**
     * Leaves announce at false.
     */
    public Advertisement(boolean enabled, String advertisementText) {
        this.enabled = enabled;
        this.advertisementText = advertisementText;
    }

    public String getAdvertisementText() {
        return advertisementText;
    }

    public void setAdvertisementText(String advertisementText) {
        this.advertisementText = advertisementText;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAnnounce() {
        return announce;
    }

    public void setAnnounce(boolean announce) {
        this.announce = announce;
    }
}
