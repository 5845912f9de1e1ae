package nl.minoto.java.bonnenprinter.controller.xml;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

import nl.minoto.java.bonnenprinter.models.Advertisement;

/**
 * Each advertisement becomes a repeated <advertisement> element under <advertisements>.
 */
@XmlRootElement(name = "advertisements")
public class AdvertisementsListWrapper {
    private List<Advertisement> advertisements;

    /**
     * A file with no <advertisement> elements leaves the list null after loading.
     */
    @XmlElement(name = "advertisement")
    public List<Advertisement> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<Advertisement> advertisements) {
        this.advertisements = advertisements;
    }
}
