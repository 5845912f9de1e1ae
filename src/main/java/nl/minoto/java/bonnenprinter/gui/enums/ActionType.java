package nl.minoto.java.bonnenprinter.gui.enums;

/**
 * Event kinds the GUI distinguishes. As in ToolBarAction, the constants are lower camel case.
 */
public enum ActionType {
	bits, reSubscription, donation, subscription, giftSub, giftResub, channelPoint, follow, host, raid, chat, hypetrain, hypetrainNotification, shoutout, status, custom
}
