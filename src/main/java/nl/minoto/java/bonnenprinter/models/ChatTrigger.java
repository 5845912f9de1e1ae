/*
 * JAXB bean stored as element "chattrigger" that holds one chat trigger's settings: an enable
 * flag, a chat username, a trigger word, a title, an integer usernameLocation and an amount kept
 * as a String. It has plain getters and setters and no logic.
 */
package nl.minoto.java.bonnenprinter.models;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "chattrigger")
public class ChatTrigger {
	
	private boolean enableTrigger;
	private String chatUsername;
	private String triggerWord;
	private String title;
	private int usernameLocation;
	private String amount;
	
	/**
	 * The no-arg constructor lets JAXB create instances while reading XML.
	 */
	public ChatTrigger(){
	}

	/**
	 * Leaves enableTrigger at false, so a trigger built this way starts disabled until
	 * setEnableTrigger(true) is called.
	 */
	public ChatTrigger(String chatUsername, String triggerWord, String title, int usernameLocation, String amount) {
		this.chatUsername = chatUsername;
		this.triggerWord = triggerWord;
		this.title = title;
		this.usernameLocation = usernameLocation;
		this.amount = amount;
	}

	public boolean isEnableTrigger() {
		return enableTrigger;
	}

	public void setEnableTrigger(boolean enableTrigger) {
		this.enableTrigger = enableTrigger;
	}

	public String getChatUsername() {
		return chatUsername;
	}

	public void setChatUsername(String chatUsername) {
		this.chatUsername = chatUsername;
	}

	public String getTriggerWord() {
		return triggerWord;
	}

	public void setTriggerWord(String triggerWord) {
		this.triggerWord = triggerWord;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getUsernameLocation() {
		return usernameLocation;
	}
	
	public void setUsernameLocation(int usernameLocation) {
		this.usernameLocation = usernameLocation;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
