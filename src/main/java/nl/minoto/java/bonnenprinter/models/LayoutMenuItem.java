/*
 * Pairs a menu item's display name with the ActionType it triggers, plus an enabled flag. The name
 * and the action are fixed at construction; only the flag can change afterwards.
 */
package nl.minoto.java.bonnenprinter.models;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;

public class LayoutMenuItem{
	
	/**
	 * The constructor does not set this, so every item starts disabled.
	 */
	private boolean isEnabled;
	private String menuItemName;
	private ActionType actionType;
	
	
	public LayoutMenuItem(String menuItemName, ActionType actionType) {
		this.menuItemName = menuItemName;
		this.actionType = actionType;
	}
	
	public boolean isEnabled() {
		return isEnabled;
	}
	
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	public String getMenuItemName() {
		return menuItemName;
	}
	
	public ActionType getActionType() {
		return actionType;
	}
}
