/*
 * Runs Helix calls through a stored Twitch client: user lookups by login or ID, cheermote image
 * lookup and chat announcements. setClient must be called first, since each method reads the
 * client field. Each lookup compares returned users with the input, ignoring case. When none
 * matches it returns a fallback: null for the ID, "default" for the image, the input itself for
 * display names, and an empty string for cheermotes.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import com.github.twitch4j.TwitchClient;
import com.github.twitch4j.common.enums.AnnouncementColor;
import com.github.twitch4j.helix.domain.Cheermote;
import com.github.twitch4j.helix.domain.CheermoteList;
import com.github.twitch4j.helix.domain.User;
import com.github.twitch4j.helix.domain.UserList;

import java.util.Arrays;

import nl.minoto.java.bonnenprinter.utils.Utils;

public class TwitchHelixHandler {

    private TwitchClient client;

    public TwitchHelixHandler() {
        //Empty constructor
    }

    public void setClient(TwitchClient client) {
        this.client = client;
    }

    public String getUserId(String userName) {
        // The login list goes in the third argument, but the match is on display name, so a user
        // whose display name differs from the login by more than case is not found.
        UserList resultList = client.getHelix().getUsers(null, null, Arrays.asList(userName)).execute();
        for (User user : resultList.getUsers()) {
            if (user.getDisplayName().equalsIgnoreCase(userName)) {
                return user.getId();
            }
        }
        System.err.println("HELIX getUserId -> "+userName+"Can't find username.");
        return null;
    }

    public String getImageUrl(String userName) {
        UserList resultList = client.getHelix().getUsers(null, null, Arrays.asList(userName)).execute();
        for (User user : resultList.getUsers()) {
            if (user.getDisplayName().equalsIgnoreCase(userName)) {
                return user.getProfileImageUrl();
            }
        }
        System.err.println("HELIX getImageUrl -> "+userName+"Can't find Image.");
        // "default" is the marker that the raid handler swaps for the configured user name.
        return "default";
    }

    public String getDisplayNameFromUsername(String username) {
        UserList resultList = client.getHelix().getUsers(null, null, Arrays.asList(username)).execute();
        for (User user : resultList.getUsers()) {
            if (user.getDisplayName().equalsIgnoreCase(username)) {
                return user.getDisplayName();
            }
        }
        return username;
    }

    public String getDisplayNameFromID(String userId) {
        // Here the ID list goes in the second argument.
        UserList resultList = client.getHelix().getUsers(null, Arrays.asList(userId), null).execute();
        for (User user : resultList.getUsers()) {
            if (user.getId().equalsIgnoreCase(userId)) {
                return user.getDisplayName();
            }
        }
        return userId;
    }

    /**
     * Returns the size-40 light static image of the highest tier the cheer amount reaches, or an
     * empty string when nothing matches. Example: "Cheer250" looks for prefix "Cheer" and gets
     * the tier with minimum 100.
     */
    public String getCheermoteUrl(String cheermote, String userId) {
        CheermoteList cheermoteList = client.getHelix().getCheermotes("", userId).execute();
        String cheerAmount = this.getCheerAmount(cheermote);
        // A non-numeric amount counts as 0; e.g. "Cheer1000" gives the name "Cheer" and the amount
        // 1000.
        double amount = Utils.isNumber(cheerAmount) ? Double.parseDouble(cheerAmount) : 0;
        for (Cheermote cm : cheermoteList.getCheermotes()){
            // The prefix match ignores case; a matching cheermote with no tier reached lets the
            // search go on to the next one.
            if (cm.getPrefix().equalsIgnoreCase(this.getCheerName(cheermote))){
                Cheermote.Tier reached = null;
                for (Cheermote.Tier tier : cm.getTiers()){
                    // The tier reached is the one with the highest minimum that is not above the amount.
                    if (tier.getMinBits() <= amount && (reached == null || tier.getMinBits() > reached.getMinBits())){
                        reached = tier;
                    }
                }
                if (reached != null) {
                    return reached.getImages().getLight().getStaticImages().getSize40();
                }
            }
        }
        System.err.println("HELIX getCheermoteUrl -> "+userId+"Can't find Cheermote");
        return "";
    }

    /**
     * Digits alone are returned whole. Otherwise the name is the text before the first digit run,
     * e.g. "Cheer100 hi" splits into "Cheer" and " hi" and gives "Cheer".
     */
    private String getCheerName(String cheermote){
        if (Utils.isNumber(cheermote)) return cheermote;
        if (Utils.containsNumber(cheermote)) {
            System.out.println("Cheermote: "+cheermote);
            String[] cm = cheermote.split("\\d+", 0);
            return cm[0];
        } else {
            System.err.println("HELIX getCheerName -> "+cheermote+" does not contain a number");
            return "cheer";
        }
    }

    /**
     * Only the first word counts, and the amount is whatever follows its leading non-digit text,
     * e.g. "Cheer250 nice" becomes "Cheer250", splits off "Cheer" and gives "250". Text with no
     * digits gives "1".
     */
    private String getCheerAmount(String cheermote){
        if (Utils.isNumber(cheermote)) return cheermote;
        if (Utils.containsNumber(cheermote)) {
            if (cheermote.contains(" ")){ //only the first word holds the cheer amount
                String[] cheermotes = cheermote.split(" ");
                cheermote = cheermotes[0];
            }
            String[] cm = cheermote.split("\\d+", 0);
            return cheermote.substring(cm[0].length());
        } else {
            System.err.println("HELIX getCheerAmount -> "+cheermote+" does not contain a number");
            return "1";
        }
    }

    public void sendAnnouncementMessage(String accesToken, String broadcasterId, String moderatorId, String message) {
        // The announcement always uses the primary color.
        client.getHelix().sendChatAnnouncement(accesToken, broadcasterId, moderatorId, message, AnnouncementColor.PRIMARY).execute();
    }
}
