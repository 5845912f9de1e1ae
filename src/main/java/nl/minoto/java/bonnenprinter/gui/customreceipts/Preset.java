/*
 * Base preset pairing a display name with the ActionType of receipt it fills in. The custom flag
 * starts false, and subclasses set it so the panel knows it may cast. toString returns the name,
 * which is what the combo box shows.
 */
package nl.minoto.java.bonnenprinter.gui.customreceipts;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;

public class Preset {
	private String presetName;
	private ActionType actionType;
	private boolean customPreset;

	public Preset(String presetName, ActionType actionType) {
		this.presetName = presetName;
		this.actionType = actionType;
		this.customPreset = false;
	}

	public String getPresetName() {
		return presetName;
	}

	public void setPresetName(String presetName) {
		this.presetName = presetName;
	}

	public ActionType getActionType() {
		return actionType;
	}

	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}

	public boolean isCustomPreset() {
		return customPreset;
	}

	public void setCustomPreset(boolean customPreset) {
		this.customPreset = customPreset;
	}

	@Override
	public String toString() {
		return getPresetName();
	}
}
