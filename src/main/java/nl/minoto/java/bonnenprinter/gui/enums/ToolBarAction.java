/*
 * Actions passed to ToolbarListener.buttonPressed, named in lower camel case.
 */
package nl.minoto.java.bonnenprinter.gui.enums;

public enum ToolBarAction {
	openSettings, print, discord
}
