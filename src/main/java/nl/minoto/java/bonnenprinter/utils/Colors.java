/*
 * Supplies three fixed RGBA colours; the hover colour is the accent colour at half opacity (alpha
 * 128).
 */
package nl.minoto.java.bonnenprinter.utils;

import java.awt.Color;

public class Colors {

	public Color accentColor() {
		return new Color(0, 122, 255, 255);
	}

	public Color hoverColor() {
		return new Color(0, 122, 255, 128);
	}

	public Color backgroundColor() {
		return new Color(30, 30, 30, 255);
	}

}
