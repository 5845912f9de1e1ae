/*
 * Callback that receives the ToolBarAction a toolbar button press asked for.
 */
package nl.minoto.java.bonnenprinter.gui.listeners;

import nl.minoto.java.bonnenprinter.gui.enums.ToolBarAction;

public interface ToolbarListener {
	void buttonPressed(ToolBarAction tba);
}
