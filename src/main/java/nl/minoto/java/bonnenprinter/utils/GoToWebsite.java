/*
 * Opens a fixed help page or a given address in the system browser; each help method stores its
 * address in url and calls go, which logs it and falls back to printing it when browsing is
 * unsupported or fails.
 */
package nl.minoto.java.bonnenprinter.utils;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

/**
 * Opens a web page in the desktop browser. Where the desktop can't browse, the address is printed
 * instead.
 */
public class GoToWebsite {

	private String url;

	public GoToWebsite() {
	}

	public GoToWebsite(String url) {
		this.url = url;
	}

	public void go() {
		System.out.println("WEBSITE -> " + url);
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
			} else {
				System.out.println("Unable to open a browser, please visit: " + url);
			}
		} catch (IOException | java.net.URISyntaxException | UnsupportedOperationException e) {
			System.out.println("Unable to open a browser, please visit: " + url);
		}
	}

	public void mainHelp() {
		open(Vars.DISCORD_SERVER_INVITE_LINK);
	}

	public void twitchHelp() {
		open("https://dev.twitch.tv/console/apps");
	}

	public void streamlabsHelp() {
		open("https://streamlabs.com/dashboard#/settings/api-settings");
	}

	public void streamelementsHelp() {
		open("https://streamelements.com/dashboard/account/channels");
	}

	/**
	 * Overwrites url, so a later go call reopens this address.
	 */
	private void open(String url) {
		this.url = url;
		go();
	}
}
