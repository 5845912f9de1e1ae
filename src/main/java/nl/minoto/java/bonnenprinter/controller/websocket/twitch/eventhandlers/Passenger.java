/*
 * Mutable per-user tally of hype train bits and subscriptions.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

class Passenger {
	String id;
	String name;
	
	int subscriptions;
	int bits;
}
