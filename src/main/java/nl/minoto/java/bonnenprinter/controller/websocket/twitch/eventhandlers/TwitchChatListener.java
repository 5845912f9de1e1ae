/*
 * Callbacks the chat handler uses to report hosts and raids with viewer counts, chat-triggered
 * receipts and status requests.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

public interface TwitchChatListener {
    void incomingHostTriggered(String hosterUsername, int viewerCount);
    void incomingRaidTriggered(String raiderUsername, int viewerCount);
    void chatReceiptTriggered(ReceiptPrintModel receiptModel);
    void statusRequest();
}
