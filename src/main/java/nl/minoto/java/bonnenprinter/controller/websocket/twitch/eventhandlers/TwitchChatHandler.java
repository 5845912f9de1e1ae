/*
 * Listens to Twitch chat and IRC events for one channel and reports hosts, raids,
 * keyword-triggered receipts and the channel owner's status command to a listener, but only while
 * one is set. Host and raid names are kept in in-memory histories, so each name is reported once
 * until clearDatabases. Chat from users named in the trigger list is matched against each enabled
 * trigger word. The trigger list can be edited by index and saved to or loaded from an XML file
 * through a wrapper type.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import com.github.philippheuer.events4j.simple.domain.EventSubscriber;
import com.github.twitch4j.chat.events.channel.ChannelMessageEvent;
import com.github.twitch4j.chat.events.channel.IRCMessageEvent;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.util.LinkedList;

import nl.minoto.java.bonnenprinter.controller.xml.ChatTriggersWrapper;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

public class TwitchChatHandler {

    /**
     * Where the trigger list is saved and loaded.
     */
    private File file = FileHandler.osFriendly("DCBP\\Data\\chattriggers.xml");
    private TwitchChatListener listener;
    /**
     * Names already reported as hosts or raids; a repeat name is denied until clearDatabases
     * empties both.
     */
    private LinkedList<String> hostHistoryDB = new LinkedList<>();
    private LinkedList<String> raidHistoryDB = new LinkedList<>();
    private LinkedList<ChatTrigger> chatTriggerDB = new LinkedList<>();
    private String channel;

    @EventSubscriber
    public void chatMessage(ChannelMessageEvent event) {
        if (isUserInChatDB(event.getUser().getName())) {
            triggerReceiptFromChat(event.getMessage());
        }
        // Only the channel owner, matched ignoring case, can ask for status, and the whole message
        // must be "!status" in any case.
        if (event.getUser().getName().equalsIgnoreCase(channel)) {
            if (event.getMessage().equalsIgnoreCase("!status")) {
                if (listener != null) {
                    listener.statusRequest();
                }
            }
        }
    }
    @EventSubscriber
    public void ircMessage(IRCMessageEvent event) {
        try {
            // An event with no user name throws NullPointerException here; the catch drops it so
            // the raid check below still runs.
            if (event.getUserName().equalsIgnoreCase("JTV")) {
                    String msg = event.getMessage().get();
                    String[] msgs = msg.split(" ");
                    // The first word of the notice is the hoster's name.
                    String hosterName = msgs[0];
                    // A host notice with no viewer count in it counts as one viewer. The count is the
                    // ninth word, as in "X is now hosting you for up to 5 viewers."
                    int viewerCount = 1;
                    if (msgs.length > 8) {
                         viewerCount = Integer.parseInt(msgs[8]);
                    }
                    print("INCOMING HOST: "+hosterName+" - "+viewerCount);
                    if (listener != null) {
                        // Example: the same hoster arriving twice reaches the listener once; the
                        // second time is only logged as denied.
                        if (!hostHistoryDB.contains(hosterName)) {
                            hostHistoryDB.add(hosterName);
                            listener.incomingHostTriggered(hosterName, viewerCount);
                        } else {
                            print("INCOMING HOST: " + hosterName + " HOST DENIED");
                        }
                    }

            }
        } catch (NullPointerException ignore) {}
        if (event.getCommandType().equalsIgnoreCase("USERNOTICE")) {
            // Raid notices carry the viewer count in a tag, along with the raider's display name,
            // which keys the raid history.
            String msgId = event.getTagValue("msg-id").get();
            if (msgId.equalsIgnoreCase("raid")) {
                int viewerCount = Integer.parseInt(event.getTagValue("msg-param-viewerCount").get());
                String username = event.getRawTagString("display-name");
                print("INCOMING RAID: "+username+" - "+viewerCount);
                if (listener != null) {
                    if (!raidHistoryDB.contains(username)) {
                        raidHistoryDB.add(username);
                        listener.incomingRaidTriggered(username, viewerCount);
                    } else {
                        print("INCOMING RAID: " + username + " RAID DENIED");
                    }
                }
            }
        }
    }

    public void setTwitchChatListener(TwitchChatListener listener) {
        this.listener = listener;
    }
    public void clearDatabases() {
        hostHistoryDB.clear();
        raidHistoryDB.clear();
    }
    private void print(Object s) {
        System.out.println("CHAT -> "+s);
    }
    /**
     * Case-insensitive name match against every trigger; one match is enough.
     */
    private boolean isUserInChatDB(String username) {
        for (ChatTrigger cm : chatTriggerDB) {
            if (username.equalsIgnoreCase(cm.getChatUsername())) {
                print("user: "+username+" is in Database");
                return true;
            }
        }
        return false;
    }
    /**
     * Every enabled trigger whose word appears in the message, case-sensitively, yields its own
     * receipt, so one message can fire several.
     */
    private void triggerReceiptFromChat(String message) {
        if (listener != null) {
            for (ChatTrigger cm : chatTriggerDB) {
                if (cm.isEnableTrigger()) {
                    if (message.contains(cm.getTriggerWord())) {
                        // The receipt's user is the word at the trigger's position, its amount is
                        // the trigger's fixed amount, and its text is the whole message.
                        ReceiptPrintModel rpm = new ReceiptPrintModel(ActionType.chat, getUsernameFromMessage(message, cm.getUsernameLocation()), cm.getAmount(), message);
                        rpm.setCustomTitle(cm.getTitle());
                        listener.chatReceiptTriggered(rpm);
                    }
                }
            }
        }
    }

    private String getUsernameFromMessage(String message, int usernameLocation) {
        //example -> message: "test someone is here test", usernameLoc = 1 returns "someone"
        String[] msgs = message.split(" ");
        try {
            // A position outside the words, e.g. 3 for "hi there", lands in the catch.
            return msgs[usernameLocation];
        } catch (Exception e) {
            return "Unknown user";
        }
    }

    public void addChatTrigger(ChatTrigger chatTrigger) {
        chatTriggerDB.add(chatTrigger);
    }
    /**
     * The index refers to the current order of the list returned by getChatTriggerDB.
     */
    public void removeChatTrigger(int index) {
        chatTriggerDB.remove(index);
    }
    public void editChatTrigger(ChatTrigger ct, int index) {
        chatTriggerDB.set(index, ct);
    }
    /**
     * Returns the live list, so changes made by a caller affect matching directly.
     */
    public LinkedList<ChatTrigger> getChatTriggerDB() {
        return chatTriggerDB;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Writes the whole trigger list, indented, over the file's contents.
     */
    public void saveChatTriggers() throws JAXBException {
        JAXBContext c = JAXBContext.newInstance(ChatTriggersWrapper.class);
        Marshaller m = c.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

        ChatTriggersWrapper w = new ChatTriggersWrapper();
        w.setChatTriggers(chatTriggerDB);

        m.marshal(w, file);
    }

    public void loadChatTriggers() throws JAXBException {

        print("SAVING Chat Triggers");
        JAXBContext c = JAXBContext.newInstance(ChatTriggersWrapper.class);
        Unmarshaller m = c.createUnmarshaller();

        try {
            ChatTriggersWrapper w = (ChatTriggersWrapper) m.unmarshal(file);
            // Clearing and refilling keeps the same list object. If the wrapper holds no list,
            // addAll throws NullPointerException after the clear, and the catch below swaps in a
            // new empty list.
            chatTriggerDB.clear();
            chatTriggerDB.addAll(w.getChatTriggers());
        } catch (IllegalArgumentException ie) {
            // On an IllegalArgumentException from unmarshalling, the current list is written out
            // to the file.
            saveChatTriggers();
        } catch (NullPointerException e) {
            chatTriggerDB =  new LinkedList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
