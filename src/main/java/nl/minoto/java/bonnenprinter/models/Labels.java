/*
 * Text strings read from and written to an XML file whose root element is "labels-file": titles,
 * singular and plural words and messages for follows, bits, donations, channel points,
 * subscriptions, raids, hosts and shoutouts. Because of XmlAccessorType FIELD, JAXB reads and
 * writes the private fields directly, each as an element named after its field. Renaming a field
 * therefore changes the XML element name, and existing files will no longer fill it. The getters
 * and setters exist for the program's own code; JAXB does not use them.
 */
package nl.minoto.java.bonnenprinter.models;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "labels-file")
@XmlAccessorType(XmlAccessType.FIELD)
public class Labels {
	
	//Text
	private String anonymousUsername;
	/**
	 * Any field whose element is missing from the file stays null after unmarshalling, so callers
	 * reading a label may get null.
	 */
	private String followTitle;
	private String followMessage;
	private String bitsTitle;
	/**
	 * Singular and plural are separate strings; this class has no logic that picks between them,
	 * so callers must choose one.
	 */
	private String bitSingle;
	private String bitPlural;
	private String donationTitle;
	/**
	 * The field name is the XML element name as written, so it must keep this spelling to match
	 * saved files.
	 */
	private String channelPointValuta;
	private String subscriberTitle;
	private String reSubTitle;
	private String giftSubTitle;
	/**
	 * Another singular and plural pair, kept as two independent strings.
	 */
	private String monthSingle;
	private String monthPlural;
	private String resubAmountMessage;
	private String subMessage;
	private String giftSubMessage;
	/**
	 * The three tiers are three separate fields, with no list or index linking them.
	 */
	private String tier1SubName;
	private String tier2SubName;
	private String tier3SubName;
	private String raidTitle;
	/**
	 * The raid and host labels follow the same title, singular, plural and message pattern.
	 */
	private String raidSingle;
	private String raidPlural;
	private String raidMessage;
	private String hostTitle;
	private String hostSingle;
	private String hostPlural;
	private String hostMessage;
	private String shoutoutMessage;
	
	/**
	 * JAXB requires a no-arg constructor to unmarshal. It leaves every field null, so a Labels
	 * built here has no text until it is loaded or filled with the setters.
	 */
	public Labels() {
		
	}
	
	public String getAnonymousUsername() {
		return anonymousUsername;
	}
	public void setAnonymousUsername(String anonymousUsername) {
		this.anonymousUsername = anonymousUsername;
	}
	public String getFollowTitle() {
		return followTitle;
	}
	public void setFollowTitle(String followTitle) {
		this.followTitle = followTitle;
	}
	public String getFollowMessage() {
		return followMessage;
	}
	public void setFollowMessage(String followMessage) {
		this.followMessage = followMessage;
	}
	public String getBitsTitle() {
		return bitsTitle;
	}
	public void setBitsTitle(String bitsTitle) {
		this.bitsTitle = bitsTitle;
	}
	public String getBitSingle() {
		return bitSingle;
	}
	public void setBitSingle(String bitSingle) {
		this.bitSingle = bitSingle;
	}
	public String getBitPlural() {
		return bitPlural;
	}
	public void setBitPlural(String bitPlural) {
		this.bitPlural = bitPlural;
	}
	public String getDonationTitle() {
		return donationTitle;
	}
	public void setDonationTitle(String donationTitle) {
		this.donationTitle = donationTitle;
	}
	public String getChannelPointValuta() {
		return channelPointValuta;
	}
	public void setChannelPointValuta(String channelPointValuta) {
		this.channelPointValuta = channelPointValuta;
	}
	public String getSubscriberTitle() {
		return subscriberTitle;
	}
	public void setSubscriberTitle(String subscriberTitle) {
		this.subscriberTitle = subscriberTitle;
	}
	public String getReSubTitle() {
		return reSubTitle;
	}
	public void setReSubTitle(String reSubTitle) {
		this.reSubTitle = reSubTitle;
	}
	public String getGiftSubTitle() {
		return giftSubTitle;
	}
	public void setGiftSubTitle(String giftSubTitle) {
		this.giftSubTitle = giftSubTitle;
	}
	/**
	 * The accessors are not in field order, which does not matter because JAXB with field access
	 * ignores them.
	 */
	public String getGiftSubMessage() {
		return giftSubMessage;
	}
	public void setGiftSubMessage(String giftSubMessage) {
		this.giftSubMessage = giftSubMessage;
	}
	public String getTier1SubName() {
		return tier1SubName;
	}
	public void setTier1SubName(String tier1SubName) {
		this.tier1SubName = tier1SubName;
	}
	public String getTier2SubName() {
		return tier2SubName;
	}
	public void setTier2SubName(String tier2SubName) {
		this.tier2SubName = tier2SubName;
	}
	public String getTier3SubName() {
		return tier3SubName;
	}
	public void setTier3SubName(String tier3SubName) {
		this.tier3SubName = tier3SubName;
	}
	public String getMonthSingle() {
		return monthSingle;
	}
	public void setMonthSingle(String monthSingle) {
		this.monthSingle = monthSingle;
	}
	public String getMonthPlural() {
		return monthPlural;
	}
	public void setMonthPlural(String monthPlural) {
		this.monthPlural = monthPlural;
	}
	public String getResubAmountMessage() {
		return resubAmountMessage;
	}
	public void setResubAmountMessage(String resubAmountMessage) {
		this.resubAmountMessage = resubAmountMessage;
	}
	public String getSubMessage() {
		return subMessage;
	}
	public void setSubMessage(String subMessage) {
		this.subMessage = subMessage;
	}
	public String getRaidTitle() {
		return raidTitle;
	}
	public void setRaidTitle(String raidTitle) {
		this.raidTitle = raidTitle;
	}
	public String getRaidSingle() {
		return raidSingle;
	}
	public void setRaidSingle(String raidSingle) {
		this.raidSingle = raidSingle;
	}
	public String getRaidPlural() {
		return raidPlural;
	}
	public void setRaidPlural(String raidPlural) {
		this.raidPlural = raidPlural;
	}
	public String getRaidMessage() {
		return raidMessage;
	}
	public void setRaidMessage(String raidMessage) {
		this.raidMessage = raidMessage;
	}
	public String getHostTitle() {
		return hostTitle;
	}
	public void setHostTitle(String hostTitle) {
		this.hostTitle = hostTitle;
	}
	public String getHostSingle() {
		return hostSingle;
	}
	public void setHostSingle(String hostSingle) {
		this.hostSingle = hostSingle;
	}
	public String getHostPlural() {
		return hostPlural;
	}
	public void setHostPlural(String hostPlural) {
		this.hostPlural = hostPlural;
	}
	public String getHostMessage() {
		return hostMessage;
	}
	public void setHostMessage(String hostMessage) {
		this.hostMessage = hostMessage;
	}
	public String getShoutoutMessage() {
		return shoutoutMessage;
	}
	public void setShoutoutMessage(String shoutoutMessage) {
		this.shoutoutMessage = shoutoutMessage;
	}
}
