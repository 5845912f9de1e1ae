/*
 * Static helpers for file extensions, millimetre-to-inch conversion and number checks, plus
 * loaders for the icons bundled on the classpath.
 */
package nl.minoto.java.bonnenprinter.utils;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class Utils {

	public Utils() {

	}

	/**
	 * Returns the text after the last dot: "archive.tar.gz" gives "gz". A name with no dot, or one
	 * that ends in a dot, gives null.
	 */
	public static String getFileExtension(String name) {
		int pointIndex = name.lastIndexOf(".");
		if (pointIndex == -1) {
			return null;
		}
		if (pointIndex == name.length() - 1) {
			return null;
		}

		return name.substring(pointIndex + 1, name.length());
	}

	/**
	 * Divides by 25.4 mm per inch; 80 mm gives about 3.15 inches.
	 */
	public static float mmToInches(int milimeter) {
		float formula = 25.4f;
		return milimeter / formula;
	}

	public static boolean containsNumber(String string) {
		// returns true if word contains a number else false
		return string.matches(".*\\d.*");
	}

	/**
	 * Accepts anything Double.parseDouble accepts, including "1e3", "NaN" and text with spaces
	 * around it; null gives false.
	 */
	public static boolean isNumber(String string) {
		if (string == null) {
			return false;
		}
		try {
			@SuppressWarnings("unused")
			double d = Double.parseDouble(string);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * path is resolved from the classpath root because of its leading slash. A missing resource is
	 * reported on stderr before the icon is built.
	 */
	public ImageIcon createIcon(String path) {
		URL url = Utils.class.getResource(path);
		if (url == null) {
			System.err.println(url);
			System.err.println("Unable to Load image: " + path);
		}
		return new ImageIcon(url);
	}

	public ImageIcon removeIcon() {
		return createIcon("/images/trashcan.png");
	}

	public ImageIcon printIcon() {
		return createIcon("/images/printer.png");
	}

	public ImageIcon editIcon() {
		return createIcon("/images/edit.png");
	}

	public ImageIcon copyAndEditIcon() {
		return createIcon("/images/copy-edit.png");
	}

	public ImageIcon largePrinter() {
		return createIcon("/images/printer-large.png");
	}

	public ImageIcon settingsIcon() {
		return createIcon("/images/settings-icon-32.png");
	}

	public ImageIcon discordIcon() {
		return createIcon("/images/discord-32.png");
	}

	public ImageIcon printReceiptIcon() {
		return createIcon("/images/printer-print-32.png");
	}

	public Image appLogo() {
		return createIcon("/images/printer-print-64.png").getImage();
	}

	public ImageIcon twitchLogo() {
		return createIcon("/images/twitch-logo-32.png");
	}

	public ImageIcon streamlabsLogo() {
		return createIcon("/images/streamlabs-32.png");
	}

	public ImageIcon streamElementsLogo() {
		return createIcon("/images/streamelements-logo-32.png");
	}

}
