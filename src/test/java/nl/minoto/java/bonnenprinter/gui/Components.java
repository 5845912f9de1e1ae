package nl.minoto.java.bonnenprinter.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;

/**
 * Finds components by traversal, clicks table cells the way a user does and keeps what a settings
 * dialog's Ok hands on.
 */
final class Components {

	private Components() {
	}

	static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container child) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	static AbstractButton button(Container container, String text) {
		return all(container, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** A left mouse press and release in the middle of a cell. */
	static void click(JTable table, int row, int col) {
		Rectangle cell = table.getCellRect(row, col, true);
		int x = cell.x + cell.width / 2;
		int y = cell.y + cell.height / 2;
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
			table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), 0, x, y, 1, false,
					MouseEvent.BUTTON1));
		}
	}

	/** A listener that keeps the Settings and Labels that eventTriggered receives in saved. */
	static SettingsEventListener keepSaved(Object[] saved) {
		return (SettingsEventListener) Proxy.newProxyInstance(Components.class.getClassLoader(),
				new Class<?>[] { SettingsEventListener.class }, (proxy, method, args) -> {
					if (method.getName().equals("eventTriggered")) {
						saved[0] = args[0];
						saved[1] = args[1];
					}
					return null;
				});
	}
}
