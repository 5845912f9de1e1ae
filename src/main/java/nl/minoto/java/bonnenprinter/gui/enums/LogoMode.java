/*
 * Closed set of logo modes; the constant order fixes each one's ordinal.
 */
package nl.minoto.java.bonnenprinter.gui.enums;

public enum LogoMode {
	DEFAULT, DOWNLOAD, CUSTOM
}
