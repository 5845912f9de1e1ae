/*
 * Holds a user-defined receipt preset: for each of title, name, amount and message it keeps a text
 * value plus an include flag. When the panel applies it, an included part is written into its
 * field and locked, while an excluded part leaves the field empty and editable.
 */
package nl.minoto.java.bonnenprinter.gui.customreceipts;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;

public class CustomPreset extends Preset {
	private String title;
	private boolean includeTitle;
	private String name;
	private boolean includeName;
	private String amount;
	private boolean includeAmount;
	private String message;
	private boolean includeMessage;


	public CustomPreset() {
		// Leaves the custom flag false, so the panel handles this instance as a plain preset and
		// its default branch just clears the fields.
		super("custom", ActionType.custom);
	}
	public CustomPreset(String presetName) {
        super(presetName, ActionType.custom);
        // Sets the flag the panel checks before casting a preset to CustomPreset.
        setCustomPreset(true);
    }


	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean isIncludeTitle() {
		return includeTitle;
	}
	public void setIncludeTitle(boolean includeTitle) {
		this.includeTitle = includeTitle;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isIncludeName() {
		return includeName;
	}
	public void setIncludeName(boolean includeName) {
		this.includeName = includeName;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public boolean isIncludeAmount() {
		return includeAmount;
	}
	public void setIncludeAmount(boolean includeAmount) {
		this.includeAmount = includeAmount;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public boolean isIncludeMessage() {
		return includeMessage;
	}
	public void setIncludeMessage(boolean includeMessage) {
		this.includeMessage = includeMessage;
	}
}
