/*
 * Builds a twitch4j client from stored settings and routes Twitch activity into the receipt
 * printer. Settings decide which PubSub topics feed TwitchPubSubHandler. Raids, hosts, chat
 * triggers and status requests arrive through TwitchChatHandler, and AdvertisementManager timers
 * post ads either to chat or as Helix announcements. setSettings must run before initialize or
 * start, since both read settings, and start also needs the client that setSettings builds. The
 * remaining public methods pass channel point, chat trigger and advertisement edits and
 * persistence straight through to those handlers, which hold the data.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch;

import com.github.philippheuer.credentialmanager.CredentialManager;
import com.github.philippheuer.credentialmanager.CredentialManagerBuilder;
import com.github.philippheuer.credentialmanager.domain.OAuth2Credential;
import com.github.philippheuer.events4j.simple.SimpleEventHandler;
import com.github.twitch4j.TwitchClient;
import com.github.twitch4j.TwitchClientBuilder;
import com.github.twitch4j.auth.providers.TwitchIdentityProvider;
import com.github.twitch4j.pubsub.events.ChannelBitsEvent;
import com.github.twitch4j.pubsub.events.ChannelSubscribeEvent;
import com.github.twitch4j.pubsub.events.FollowingEvent;
import com.github.twitch4j.pubsub.events.HypeTrainConductorUpdateEvent;
import com.github.twitch4j.pubsub.events.HypeTrainCooldownExpirationEvent;
import com.github.twitch4j.pubsub.events.HypeTrainEndEvent;
import com.github.twitch4j.pubsub.events.HypeTrainLevelUpEvent;
import com.github.twitch4j.pubsub.events.HypeTrainProgressionEvent;
import com.github.twitch4j.pubsub.events.HypeTrainStartEvent;
import com.github.twitch4j.pubsub.events.RewardRedeemedEvent;

import jakarta.xml.bind.JAXBException;

import java.util.LinkedList;
import java.util.List;

import nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.TwitchChatHandler;
import nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.TwitchChatListener;
import nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.TwitchHelixHandler;
import nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.TwitchPubSubHandler;
import nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements.AdvertisementListener;
import nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers.advertisements.AdvertisementManager;
import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.listeners.TwitchWebsocketListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;
import nl.minoto.java.bonnenprinter.models.Advertisement;
import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.ReceiptFormatter;

public class TwitchController {
    private TwitchClient client;
    /**
     * Besides Twitch events, pubsub owns the GUI listener, so chat-trigger and status receipts are
     * delivered through it as well.
     */
    private TwitchPubSubHandler pubsub = new TwitchPubSubHandler();
    private TwitchChatHandler chatHandler;
    private TwitchHelixHandler helix = new TwitchHelixHandler();
    private OAuth2Credential oAuth;
    private CredentialManager credentialManager;
    private AdvertisementManager adManager;
    private Settings settings;
    private Labels labels;
    /**
     * Both ids are filled in by start and read later by the announcement callback, so
     * announcements only work after start has run.
     */
    private String broadcasterId;
    private String moderatorId;
    
    public TwitchController() {
        // The chat handler and ad manager are created once and survive every client rebuild, so
        // loaded chat triggers and ads stay in place across settings changes.
        chatHandler = new TwitchChatHandler();
        adManager = new AdvertisementManager();
        
    }
    
    /**
     * Needs setSettings to have stored settings first, otherwise settings is null here. Like
     * setSettings, it closes a previous client, but it neither passes settings to the pubsub
     * handler nor sets the chat channel.
     */
    public void initialize() {
        // Closing the old client first keeps a rebuilt client from running beside the previous
        // connections.
        if(client != null) {
            client.close();
        }
      
        // The PubSub access token serves both as the chat account credential and as the auth for
        // every PubSub listen call in start.
        oAuth = new OAuth2Credential("twitch", settings.getPubsubAccesToken());

        credentialManager = CredentialManagerBuilder.builder().build();
        // The identity provider receives the client id and secret, with an empty redirect URL.
        credentialManager.registerIdentityProvider(new TwitchIdentityProvider(settings.getTwitchClientID(), settings.getTwitchSecretID(), ""));

        client = TwitchClientBuilder.builder().withEnablePubSub(true).withEnableHelix(true).withEnableChat(true).withChatAccount(oAuth).withClientId(settings.getTwitchClientID()).withClientSecret(settings.getTwitchSecretID()).withCredentialManager(credentialManager).build();
 
        
        helix.setClient(client);
        
        
        adManager.setSettings(settings);
        print("ad Settings: " + settings.isEnableAdvertisements());
        // The ad timer is switched on or off according to the advertisement setting each time
        // settings are applied.
        if(settings.isEnableAdvertisements()) {
            adManager.startTimer();
        } else {
            adManager.stopTimer();
        }
    }
    
    
    public void setSettings(Settings settings, Labels labels) {
        this.settings = settings;
        this.labels = labels;
        
        // This is the same client rebuild as in initialize, and it is the only place that gives
        // pubsub its settings, labels and helix handler.
        if(client != null) {
            client.close();
        }
        
        // The chat channel is the configured user name, which is also the name used for chat
        // messages and Helix lookups.
        this.chatHandler.setChannel(settings.getUserName());
        
        
        oAuth = new OAuth2Credential("twitch", settings.getPubsubAccesToken());
        
        credentialManager = CredentialManagerBuilder.builder().build();
        credentialManager.registerIdentityProvider(new TwitchIdentityProvider(settings.getTwitchClientID(), settings.getTwitchSecretID(), ""));
        
        client = TwitchClientBuilder.builder().withEnablePubSub(true).withEnableHelix(true).withEnableChat(true).withChatAccount(oAuth).withClientId(settings.getTwitchClientID()).withClientSecret(settings.getTwitchSecretID()).withCredentialManager(credentialManager).build();
          
        
        // The helix handler object is kept but pointed at the new client, and pubsub receives it
        // together with the new settings and labels.
        helix.setClient(client);
        
        pubsub.setSettings(settings);
        pubsub.setLabels(labels);
        pubsub.setHelix(helix);
        
        adManager.setSettings(settings);
        print("ad Settings: " + settings.isEnableAdvertisements());
        if(settings.isEnableAdvertisements()) {
            adManager.startTimer();
        } else {
            adManager.stopTimer();
        }
        
    }
    
    
    public void start() {
        // Both ids resolve from the configured user name, so announcements are sent with the
        // broadcaster's own account acting as moderator. The broadcaster id is also the channel id
        // for every PubSub topic below.
        broadcasterId = helix.getUserId(settings.getUserName());
        moderatorId = helix.getUserId(settings.getUserName());
        
        // Each enabled feature both subscribes to its PubSub topic and registers an event handler
        // for it; a disabled feature does neither.
        if(settings.isEnableChannelPoints()) {
            print("Listening for ChannelPoints");
            client.getPubSub().listenForChannelPointsRedemptionEvents(oAuth, broadcasterId);
            client.getEventManager().onEvent(RewardRedeemedEvent.class, event -> pubsub.channelPointsEvent(event));
        }
        if(settings.isEnableFollows()) {
            print("Listening for Follows");
            client.getPubSub().listenForFollowingEvents(oAuth, broadcasterId);
            client.getEventManager().onEvent(FollowingEvent.class, event -> pubsub.followEvent(event));
        }
        if(settings.isEnableSubscriptions()) {
            print("Listening for Subscriptions");
            client.getPubSub().listenForSubscriptionEvents(oAuth, broadcasterId);
            client.getEventManager().onEvent(ChannelSubscribeEvent.class, event -> pubsub.subscribeEvent(event));
        }
        if(settings.isEnableBits()) {
            print("Listening for Bits and Cheers");
            client.getPubSub().listenForCheerEvents(oAuth, broadcasterId);
            client.getEventManager().onEvent(ChannelBitsEvent.class, event -> pubsub.bitsEvent(event));
        }
        
         //Listening for Hype train events
        print("listening for HypeTrain events");
        // Hype train topics are subscribed without checking any setting, and each of the six event
        // types goes to its matching pubsub method.
        client.getPubSub().listenForHypeTrainEvents(oAuth, broadcasterId);
        client.getEventManager().onEvent(HypeTrainStartEvent.class, event -> pubsub.hypetrainStartEvent(event));
        client.getEventManager().onEvent(HypeTrainProgressionEvent.class, event -> pubsub.hypeTrainProgressionEvent(event));
        client.getEventManager().onEvent(HypeTrainLevelUpEvent.class, event -> pubsub.hypeTrainLevelUpEvent(event));
        client.getEventManager().onEvent(HypeTrainEndEvent.class, event -> pubsub.hypeTrainEndEvent(event));
        client.getEventManager().onEvent(HypeTrainConductorUpdateEvent.class, event -> pubsub.hypeTrainConductorUpdateEvent(event));
        client.getEventManager().onEvent(HypeTrainCooldownExpirationEvent.class, event -> pubsub.hypeTrainCooldownExpirationEvent(event));
        
        
        // The chat listener is attached only when hosts, raids or chat triggers are enabled; with
        // all three off, chat status requests are not handled either.
        if(settings.isEnableHosts() || settings.isEnableRaids() || settings.isEnableChatTriggers() ) {
            chatHandler.setTwitchChatListener(new TwitchChatListener() {
                
                @Override
                public void incomingRaidTriggered(String raider, int viewerCount) {
                    if(settings.isEnableRaids()) {
                        pubsub.raidEvent(raider, viewerCount);
                    }
                    // The shoutout is attempted even when raid receipts are disabled, because
                    // shoutoutUser checks its own settings.
                    shoutoutUser(raider, viewerCount, true);
                }
                
                @Override
                public void incomingHostTriggered(String hoster, int viewercount) {
                    if(settings.isEnableHosts()) {
                        pubsub.hostEvent(hoster, viewercount);
                    }
                    shoutoutUser(hoster, viewercount, false);
                }
                
                @Override
                public void chatReceiptTriggered(ReceiptPrintModel rpm) {
                    // isListenerSafe guards the getListener call further down; when it is false,
                    // the chat trigger is dropped without printing.
                    if(settings.isEnableChatTriggers() && pubsub.isListenerSafe()) {
                        // The receipt gets the streamer logo kept by pubsub, and its text is run
                        // through ReceiptFormatter before it is handed to the listener.
                        rpm.setLogoUrl(getUserLogoUrl());
                        String msg = rpm.getMessage();
                        ReceiptFormatter rf = new ReceiptFormatter();
                        rpm.setMessage(rf.getFormattedMessage(msg));
                        print(rpm);
                        pubsub.getListener().receiptEventTriggered(rpm);
                    }
                }
                
                @Override
                public void statusRequest() {
                    print("Status Requested");
                    if(pubsub.isListenerSafe()) {

                        String message = "";

                       
                        message += "Twitch -> Connection succesfull\n";

                        // A token longer than 10 characters counts as configured, so an empty
                        // token leaves the Streamlabs line out entirely. These lines only report
                        // status; no test donation is sent from here.
                        if(settings.getStreamLabsSocketToken().length() > 10) {
                            if(settings.isEnableStreamlabsTestEvents()) {
                                message += "Streamlabs -> Sending test Donation\n";
                               
                            } else {
                                message += "Streamlabs -> enable Test events to test Streamlabs\n";
                            }
                        }

                        if(settings.getStreamElementsJWT().length() > 10) {
                            if(settings.isEnableStreamelementsTestEvents()) {
                                message += "Streamelements -> Sending test Donation\n";
                                
                            } else {
                                message += "Streamelements -> enable Test events to test Streamelements\n";
                            }
                        }
                        
                        ReceiptFormatter rf = new ReceiptFormatter();
                        // The status receipt is built with the status action type, and its message
                        // is formatted the same way as chat-trigger receipts.
                        ReceiptPrintModel rpm  = new ReceiptPrintModel(ActionType.status, "Status", "Overview", "");
                        rpm.setMessage(rf.getFormattedMessage(message));
                        print(rpm);
                        pubsub.getListener().receiptEventTriggered(rpm);
                    } else {
                        print("Failed to print Status Message");
                    }
                }

            }); 
            // chatHandler is registered on the chat module's simple event handler so that chat
            // events reach it, and through it the listener set above.
            client.getChat().getEventManager().getEventHandler(SimpleEventHandler.class).registerListener(chatHandler);
        }

 
        
        // startListening attaches the ad listener, whose callbacks need the client, the settings
        // and the ids resolved above.
        startListening();
        adManager.startTimer();
        
        
       
    }
    
    private void startListening() {

        
        adManager.setAdvertisementListener(new AdvertisementListener() {
            @Override
            public void normalAdvertisementTriggered(String ad) {
                // Normal ads go to the configured channel as plain chat messages; announcements go
                // through Helix using the PubSub token and both ids from start.
                client.getChat().sendMessage(settings.getUserName(), ad);
            }
            @Override
            public void announceAdvertisementTriggered(String ad) {
                helix.sendAnnouncementMessage(settings.getPubsubAccesToken(), broadcasterId, moderatorId, ad);
            }

        });
    }
    
    /**
     * Hosts and raids each have their own enable flag and viewer minimum. For example, a raid of
     * 15 viewers with a raid minimum of 10 passes, while 9 viewers would not. The shoutout text
     * comes from ReceiptFormatter with the labels and is sent as an action message to the user's
     * own channel.
     */
    private void shoutoutUser(String username, int viewers, boolean isRaid) {
        boolean shoutout = false;
        if(!isRaid) {
            if(settings.isEnableHostShoutout() && viewers >= settings.getMinimumHostShoutoutAmount()) {
                shoutout = true;
            }
        } else {
            if(settings.isEnableRaidShoutout() && viewers >= settings.getMinimumRaidShoutoutAmount()) {
                shoutout = true;
            }
        }
        if(shoutout) {
            ReceiptFormatter rp = new ReceiptFormatter();
            client.getChat().sendActionMessage(settings.getUserName(), rp.getFormattedShoutout(username, labels));
        }
    }
    
    public LinkedList<ChannelPoint> getChannelpointDB() {
        return this.pubsub.getChannelpointDB();
    }
    
    public void saveChannelpoints() throws JAXBException {
        this.pubsub.saveChannelpoints();
    }
    
    public void loadChannelpoints() throws JAXBException {
        this.pubsub.loadChannelpoints();
    }
    
    public void removeChannelpointEntry(int index) {
        this.pubsub.removeChannelpointEntry(index);
    }

    public void setTwitchWebsocketListener(TwitchWebsocketListener listener) {
        this.pubsub.setListener(listener);

    }
    
    /**
     * Only the PubSub connection is closed here; the chat and Helix parts of the client stay open
     * until setSettings or initialize closes the whole client.
     */
    public void stop() {
        if(client != null) {
            client.getPubSub().close();
        }
        this.adManager.stopTimer();
    }
    
    /**
     * The literal "undefined" maps to 0 without any lookup. Any other name goes through Helix, and
     * an id that is not a decimal int makes parseInt throw NumberFormatException.
     */
    public int getUserId(String username) {
        if(username.equals("undefined")) {
            return 0;
        }
        return Integer.parseInt(this.helix.getUserId(username));
    }
    
    public String importLogoFromTwitch() {
        return this.helix.getImageUrl(settings.getUserName());
    }
    
    /**
     * Without an argument, this returns the logo URL kept by pubsub; the overload below fetches
     * the URL for a given name from Helix.
     */
    public String getUserLogoUrl() {
        return this.pubsub.getUserLogoUrl();
    }
    
    public String getUserLogoUrl(String username) {
        
        return this.helix.getImageUrl(username);
    }
    
    /**
     * Resolves the streamer's id through Helix on every call instead of using broadcasterId, so it
     * also works before start has run.
     */
    public String getCheermote(String cheermote) {
        return this.helix.getCheermoteUrl(cheermote, this.helix.getUserId(settings.getUserName()));
    }
    
    public LinkedList<ChatTrigger> getChatTriggerDB() {
        return this.chatHandler.getChatTriggerDB();
    }
    
    public void addChatTrigger(ChatTrigger ct) {
        this.chatHandler.addChatTrigger(ct);
    }
    
    public void editChatTrigger(ChatTrigger ct, int index) {
        this.chatHandler.editChatTrigger(ct, index);
    }
    
    public void removeChatTrigger(int index) {
        this.chatHandler.removeChatTrigger(index);
    }
    
    public void saveChatTriggers() throws JAXBException {
        this.chatHandler.saveChatTriggers();
    }
    
    public void loadChatTriggers() throws JAXBException {
        this.chatHandler.loadChatTriggers();
    }
    
    
    public List<Advertisement> getAdvertisements(){
        return this.adManager.getAdvertisements();
    }
    
    public void addAdvertisement(Advertisement advertisement) {
        this.adManager.addAdvertisement(advertisement);
    }
    
    public void editAdvertisement(int index, String text) {
        this.adManager.editAdvertisement(index, text);
    }
    
    public void removeAdvertisement(int index) {
        this.adManager.removeAdvertisement(index);
    }
    
    public void clearAllAdvertisements() {
        this.adManager.clearAllAdvertisements();
    }
    
    public void saveAdvertisements() throws JAXBException {
        this.adManager.saveAdvertisements();
    }
    
    public void loadAdvertisements() throws JAXBException {
        this.adManager.loadAdvertisements();
    }
    
    private void print(Object s) {
        System.out.println("TWITCH -> " + s);
    }
}
