/*
 * Starts the desktop app: sets two JVM system properties, puts button colours and a mnemonic
 * setting into UIManager, installs the FlatLaf dark theme, and then builds the main window on the
 * Swing event thread.
 */
package nl.minoto.java.bonnenprinter;

import com.formdev.flatlaf.themes.FlatMacDarkLaf;

import java.awt.Color;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import nl.minoto.java.bonnenprinter.gui.MainFrame;
import nl.minoto.java.bonnenprinter.utils.Colors;

public class BonnenPrinterMain {

	public static void main(String[] args) {
		setSystemProperties();
		customizeLayout();

		FlatMacDarkLaf.setup();

		// The window is created on the event dispatch thread, as Swing requires, and only after
		// the theme is set up so its components are built with it.
		SwingUtilities.invokeLater(() -> {
			new MainFrame();
		});
	}

	private static void customizeLayout() {
		Color accentColor = new Colors().accentColor();
		Color hoverColor = new Colors().hoverColor();

		// With false, mnemonic underlines in labels and buttons stay visible rather than appearing
		// only while Alt is held.
		UIManager.put("Component.hideMnemonics", false);
		UIManager.put("Button.selectedBackground", hoverColor);
		UIManager.put("Button.focusedBackground", hoverColor);
		UIManager.put("Button.pressedBackground", accentColor);
		UIManager.put("Button.hoverBackground", hoverColor);

	}

	private static void setSystemProperties() {
		System.setProperty("illegal-access", "permit");
		System.setProperty("com.sun.xml.bind.v2.bytecode.ClassTailor.noOptimize", "true");
	}

}
