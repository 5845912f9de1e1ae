/*
 * Holds application-wide constants: display name and version identifiers, socket endpoints for the
 * streaming services, a fallback image address, and the folder and file paths used for data,
 * images, logs and settings. Every path is built by string concatenation outward from HOME_FOLDER
 * with backslash separators, so each file constant carries its folder's full prefix.
 */
package nl.minoto.java.bonnenprinter.utils;

public class Vars {

	public static final String APP_NAME = "SampleStreamer's Custom Receipt Printer";
	public static final String VERSION_NAME = "8.3";
	public static final int INTERNAL_VERSION = 15;
	
	/**
	 * Unlike the final constants, these URL fields are mutable statics, and getStreamLabsUrl reads
	 * streamLabsUrl on every call, so a reassignment applies to all later calls.
	 */
	public static String streamLabsUrl = "https://sockets.streamlabs.com?token=";
	public static String streamElementsUrl = "https://realtime.streamelements.com";
	public static String defaultImageUrl = "http://printer-assets.example/Printer/images/Printer%20emote.png";
	

	/**
	 * Appends the token unchanged as the value of the token query parameter; for a token abc the
	 * result is streamLabsUrl followed directly by abc.
	 */
	public static String getStreamLabsUrl(String socketToken) {
		return streamLabsUrl + socketToken;
	}

	// FOLDER NAMES
	public static final String HOME_FOLDER = "DCBP";
	/**
	 * Each folder constant ends with a separator, so a file name can be appended directly, as the
	 * FILENAMES constants below do.
	 */
	public static final String DATA_FOLDER = HOME_FOLDER + "\\Data\\";
	public static final String IMAGES_FOLDER = HOME_FOLDER + "\\Images\\";
	public static final String CHEERMOTE_FOLDER = IMAGES_FOLDER + "\\Cheermotes\\";
	public static final String CHANNELPOINT_LOGOS_FOLDER = IMAGES_FOLDER + "\\Channelpoint-Logos\\";
	public static final String LOGS_FOLDER = HOME_FOLDER + "\\Logs\\";	
	public static final String EVENTS_FOLDER = LOGS_FOLDER + "\\Events\\";	
	public static final String HYPETRAIN_EVENTS_FOLDER = EVENTS_FOLDER + "\\HypeTrain\\";	
	public static final String SETTINGS_FOLDER = HOME_FOLDER + "\\Settings\\";

	// FILENAMES
	public static final String SETTINGS_FILE = SETTINGS_FOLDER + "settings.xml";
	public static final String ENCRYPTED_SETTINGS_FILE = SETTINGS_FOLDER + "settings_encrypted.xml";
	public static final String CHANNEL_POINTS_DB_FILE = DATA_FOLDER + "channelpoints.xml";
	public static final String ADVERTISEMENTS_DB_FILE = DATA_FOLDER + "advertisements.xml";
	public static final String CHAT_TRIGGERS_DB_FILE = DATA_FOLDER + "chattriggers.xml";
	public static final String EVENTS_DB_FILE = DATA_FOLDER + "events.xml";
	public static final String RAFFLES_DB_FILE = DATA_FOLDER + "raffles.xml";
	public static final String LABELS_FILE = DATA_FOLDER + "labels.xml";

	public static final String DISCORD_SERVER_INVITE_LINK = "https://discord.gg/EXAMPLEINVITE";

}
