package nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints;

import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * A channel point reward, matched by its Twitch title. Mapped to the XML element "channelpoint";
 * the no-arg constructor is needed for unmarshalling.
 */
@XmlRootElement(name = "channelpoint")
public class ChannelPoint {

	private boolean activated;
	private String title;
	private String displayTitle;
	private String output;

	public ChannelPoint() {
	}

	/**
	 * A new reward shows its own title and has no output text yet.
	 */
	public ChannelPoint(boolean activated, String title) {
		this.activated = activated;
		this.title = title;
		this.displayTitle = title;
		this.output = "";
	}

	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDisplayTitle() {
		return displayTitle;
	}

	public void setDisplayTitle(String displayTitle) {
		this.displayTitle = displayTitle;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}
}
