/*
 * Closed set of raffle types; the constant order fixes each one's ordinal.
 */
package nl.minoto.java.bonnenprinter.gui.enums;

public enum RaffleType {
	PREDEFINED, VIEWERFILLED
}
