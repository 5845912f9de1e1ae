/*
 * Holds the application's configuration as one object that JAXB binds to an XML document with root
 * element settings-file. Because access is by field, JAXB reads and writes the private fields
 * directly and takes each element name from its field name. The getters and setters serve Java
 * callers only and do not shape the XML. When a loaded file lacks an element, that field keeps its
 * Java default: false, 0 or null. Each accessor passes its value through unchanged, with no
 * validation and no link between settings.
 */
package nl.minoto.java.bonnenprinter.models;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import nl.minoto.java.bonnenprinter.gui.enums.LogoMode;

/**
 * A loaded file must use this root element name, or unmarshalling will not map it to this class.
 */
@XmlRootElement(name = "settings-file")
@XmlAccessorType(XmlAccessType.FIELD)
public class Settings {

    /**
     * Stored and returned as is; an absent element leaves 0.
     */
    private int version;
    /**
     * The credential strings below are plain String fields, so field binding writes them into the
     * XML as ordinary text.
     */
    private String streamLabsSocketToken;
    private String streamElementsJWT;
    private String printerName;
    /**
     * A boolean whose element is missing from the file stays false.
     */
    private boolean autoPrint;
    private boolean saveLogFiles;
    private boolean enableFollows;
    private boolean enableSubscriptions;
    private boolean enableDonations;
    private boolean enableHosts;
    private boolean enableHostShoutout;
    private boolean enableBits;
    private boolean enableRaids;
    private boolean enableRaidShoutout;
    private boolean enableChannelPoints;
    private boolean enableObsWebsockets;
    private boolean enableChatTriggers;
    private boolean enableStreamlabsTestEvents;
    private boolean enableStreamelementsTestEvents;
    private boolean enableAdvertisements;
    /**
     * The minimums and the other ints below get no range check here; any int is accepted, and a
     * missing element gives 0.
     */
    private int minimumBitsAmount;
    private int minimumDonationAmount;
    private int minimumHostAmount;
    private int minimumHostShoutoutAmount;
    private int minimumRaidAmount;
    private int minimumRaidShoutoutAmount;
    /**
     * Accepted as any int, including values outside the valid port range; a missing element leaves
     * 0.
     */
    private int obsServerPort;
    /**
     * Stored without bounds; 0 when the element is missing.
     */
    private int advertisementInterval;
    private String userName;
    private String twitchClientID;
    private String twitchSecretID;
    /**
     * The element name follows this field's spelling exactly, so a file must spell the element
     * this way.
     */
    private String pubsubAccesToken;
    /**
     * The element name follows this field's spelling exactly, so a file must spell the element
     * this way.
     */
    private String obsWebsocketsIpAdress;
    private String obsWebsocketsPassword;
    /**
     * Bound as an enum value; a missing element leaves it null, so callers should expect null.
     */
    private LogoMode logoMode;
    private String customAvatarLogoLocation;
    /**
     * A free string with no check against a fixed set of paper types; it is null when missing.
     */
    private String paperType;

    public int getVersion()
    {
        return version;
    }
    public void setVersion(int version) {
        this.version = version;
    }

    public String getUserName()
    {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName= userName;
    }

    public String getTwitchClientID() {
        return twitchClientID;
    }
    public void setTwitchClientID(String twitchClientID) {
        this.twitchClientID = twitchClientID;
    }

    public String getTwitchSecretID() {
        return twitchSecretID;
    }
    /**
     * Assigns directly with no trimming or empty check; other setters behave the same.
     */
    public void setTwitchSecretID(String twitchSecretID){ this.twitchSecretID = twitchSecretID;
    }

    /**
     * The accessor keeps the field's spelling, and Java callers must use that name.
     */
    public String getPubsubAccesToken() {
        return pubsubAccesToken;
    }
    public void setPubsubAccesToken(String pubsubAccesToken) {
        this.pubsubAccesToken = pubsubAccesToken;
    }

    public String getStreamLabsSocketToken() {
        return streamLabsSocketToken;
    }
    public void setStreamLabsSocketToken(String streamLabsSocketToken) {
        this.streamLabsSocketToken = streamLabsSocketToken;
    }

    public String getStreamElementsJWT() {
        return streamElementsJWT;
    }
    public void setStreamElementsJWT(String streamElementsJWT) {
        this.streamElementsJWT = streamElementsJWT;
    }
    public String getPrinterName()
    {
        return printerName;
    }
    public void setPrinterName(String printerName)
    {
        this.printerName = printerName;
    }

    public boolean isAutoPrint(){
        return autoPrint;
    }
    public void setAutoPrint(boolean autoPrint)
    {
        this.autoPrint =  autoPrint;
    }
    public int getMinimumBitsAmount()
    {
        return minimumBitsAmount;
    }
    public void setMinimumBitsAmount(int minimumBitsAmount)
    {
        this.minimumBitsAmount =  minimumBitsAmount;
    }
    public int getMinimumDonationAmount()
    {
        return minimumDonationAmount;
    }
    public void setMinimumDonationAmount(int minimumDonationAmount)
    {
        this.minimumDonationAmount = minimumDonationAmount;
    }

    public boolean isEnableFollows()
    {
        return enableFollows;
    }
    public void setEnableFollows(boolean enableFollows)
    {
        this.enableFollows = enableFollows;
    }

    public boolean isEnableSubscriptions()
    {
        return enableSubscriptions;
    }
    public void setEnableSubscriptions(boolean enableSubscriptions)
    {
        this.enableSubscriptions = enableSubscriptions;
    }

    public boolean isEnableDonations()
    {
        return enableDonations;
    }
    public void setEnableDonations(boolean enableDonations)
    {
        this.enableDonations = enableDonations;
    }

    public boolean isEnableHosts()
    {
        return enableHosts;
    }
    public void setEnableHosts(boolean enableHosts)
    {
        this.enableHosts = enableHosts;
    }

    public boolean isEnableHostShoutout()
    {
        return enableHostShoutout;
    }
    public void setEnableHostShoutout(boolean enableHostShoutout)
    {
        this.enableHostShoutout = enableHostShoutout;
    }

    public boolean isEnableBits()
    {
        return enableBits;
    }
    public void setEnableBits(boolean enableBits)
    {
        this.enableBits = enableBits;
    }

    public boolean isEnableRaids()
    {
        return enableRaids;
    }
    public void setEnableRaids(boolean enableRaids)
    {
        this.enableRaids = enableRaids;
    }

    public boolean isEnableRaidShoutout()
    {
        return enableRaidShoutout;
    }
    public void setEnableRaidShoutout(boolean enableRaidShoutout)
    {
        this.enableRaidShoutout = enableRaidShoutout;
    }

    public boolean isEnableChannelPoints()
    {
        return enableChannelPoints;
    }
    /**
     * Like the other flags, this accepts any boolean without checking a related setting.
     */
    public void setEnableChannelPoints(boolean enableChannelPoints){ this.enableChannelPoints = enableChannelPoints;}

    public int getMinimumHostAmount()
    {
        return minimumHostAmount;
    }
    public void setMinimumHostAmount(int minimumHostAmount)
    {
        this.minimumHostAmount = minimumHostAmount;
    }
    public int getMinimumHostShoutoutAmount()
    {
        return minimumHostShoutoutAmount;
    }
    /**
     * No link to minimumHostAmount is enforced, so the shoutout minimum may sit below the host
     * minimum.
     */
    public void setMinimumHostShoutoutAmount(int minimumHostShoutoutAmount){ this.minimumHostShoutoutAmount = minimumHostShoutoutAmount;}

    public int getMinimumRaidAmount()
    {
        return minimumRaidAmount;
    }
    public void setMinimumRaidAmount(int minimumRaidAmount){this.minimumRaidAmount = minimumRaidAmount;}

    public int getMinimumRaidShoutoutAmount()
    {
        return minimumRaidShoutoutAmount;
    }
    /**
     * Raid and raid-shoutout minimums are independent; nothing keeps one above the other.
     */
    public void setMinimumRaidShoutoutAmount(int minimumRaidShoutoutAmount){ this.minimumRaidShoutoutAmount = minimumRaidShoutoutAmount;}

    public boolean isSaveLogFiles(){return saveLogFiles;}
    public void setSaveLogFiles(boolean saveLogFiles){this.saveLogFiles = saveLogFiles;}


    public boolean isEnableObsWebsockets(){return enableObsWebsockets;}
    public void setEnableObsWebsockets(boolean enableObsWebsockets){ this.enableObsWebsockets = enableObsWebsockets;}

    public int getObsServerPort(){return obsServerPort;}
    public void setObsServerPort(int obsServerPort){ this.obsServerPort = obsServerPort;}

    public String getObsWebsocketsPassword(){return obsWebsocketsPassword;}
    public void setObsWebsocketsPassword(String obsWebsocketsPassword){ this.obsWebsocketsPassword = obsWebsocketsPassword;}

    public String getObsWebsocketsIpAdress(){return obsWebsocketsIpAdress;}
    public void setObsWebsocketsIpAdress(String obsWebsocketsIpAdress){ this.obsWebsocketsIpAdress = obsWebsocketsIpAdress;}

    public boolean isEnableChatTriggers()
    {
        return enableChatTriggers;
    }
    public void setEnableChatTriggers(boolean enableChatTriggers)
    {
        this.enableChatTriggers = enableChatTriggers;
    }

    public LogoMode getLogoMode(){return logoMode;}
    /**
     * Null is accepted and stored.
     */
    public void setLogoMode(LogoMode logoMode) {this.logoMode = logoMode;}

    public String getCustomAvatarLogoLocation() {return customAvatarLogoLocation;}
    /**
     * Stored as a plain string; this class does not check that the location exists.
     */
    public void setCustomAvatarLogoLocation(String customAvatarLogoLocation){this.customAvatarLogoLocation = customAvatarLogoLocation;}

    public boolean isEnableStreamlabsTestEvents(){return enableStreamlabsTestEvents;}
    public void setEnableStreamlabsTestEvents(boolean enableStreamlabsTestEvents){this.enableStreamlabsTestEvents = enableStreamlabsTestEvents;}

    public boolean isEnableStreamelementsTestEvents() {return enableStreamelementsTestEvents;}
    public void setEnableStreamelementsTestEvents(boolean enableStreamelementsTestEvents){this.enableStreamelementsTestEvents = enableStreamelementsTestEvents;}

    public boolean isEnableAdvertisements(){return enableAdvertisements;}
    public void setEnableAdvertisements(boolean enableAdvertisements){this.enableAdvertisements = enableAdvertisements;}

    public int getAdvertisementInterval(){return advertisementInterval;}
    public void setAdvertisementInterval(int advertisementInterval){this.advertisementInterval = advertisementInterval;}

    public String getPaperType(){return paperType;}
    public void setPaperType(String paperType){this.paperType = paperType;}
}
