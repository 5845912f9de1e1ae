/*
 * Calls the chat handler directly with hand-built IRC and channel message events and records what
 * it reports to its chat listener. It covers a chat trigger from a listed user, the !status
 * command, and host notices read from jtv PRIVMSG lines. The constructor sets the channel to
 * "streamer", which the owner check for !status compares against.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.twitch.eventhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.twitch4j.chat.events.channel.ChannelMessageEvent;
import com.github.twitch4j.chat.events.channel.IRCMessageEvent;
import com.github.twitch4j.common.events.domain.EventChannel;
import com.github.twitch4j.common.events.domain.EventUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;

class TwitchChatHandlerTest {

	private final List<ReceiptPrintModel> receipts = new ArrayList<>();
	private final List<String> statusRequests = new ArrayList<>();
	private final List<String> hosts = new ArrayList<>();
	private final TwitchChatHandler chat = new TwitchChatHandler();

	TwitchChatHandlerTest() {
		chat.setChannel("streamer");
		chat.setTwitchChatListener(new TwitchChatListener() {
			public void incomingHostTriggered(String hoster, int viewers) {
				hosts.add(hoster + " " + viewers);
			}

			public void incomingRaidTriggered(String raider, int viewers) {
			}

			public void chatReceiptTriggered(ReceiptPrintModel rpm) {
				receipts.add(rpm);
			}

			public void statusRequest() {
				statusRequests.add("status");
			}
		});
	}

	@Test
	void listedUsersTriggerWordGivesReceiptForTheNamedViewer() {
		// The trigger watches TipBot for the word "tipped" with name position 0, so the first
		// word, ViewerOne, becomes the receipt name. The receipt also takes the title "Tip" and
		// the amount "5 euro".
		ChatTrigger trigger = new ChatTrigger("TipBot", "tipped", "Tip", 0, "5 euro");
		trigger.setEnableTrigger(true);
		chat.addChatTrigger(trigger);

		// "tipbot" is lowercase, yet it fires the trigger, while the same text from viewerone does
		// not. So only the listed user counts, and the user name match ignores case.
		chat.chatMessage(message("tipbot", "ViewerOne tipped 5 euro"));
		chat.chatMessage(message("viewerone", "ViewerOne tipped 5 euro"));

		assertEquals(1, receipts.size());
		assertEquals("ViewerOne", receipts.get(0).getName());
		assertEquals("Tip", receipts.get(0).getCustomTitle());
		assertEquals("5 euro", receipts.get(0).getAmount());
	}

	@Test
	void statusIsRequestedOnlyByTheChannelOwner() {
		chat.chatMessage(message("viewerone", "!status"));
		// "Streamer" differs from the channel "streamer" only in case and still counts as the
		// owner, giving exactly one status request.
		chat.chatMessage(message("Streamer", "!status"));

		assertEquals(1, statusRequests.size());
	}

	@Test
	void hostNoticeWithoutViewerCountCountsOneViewer() {
		// An auto-host notice has no viewer count and is reported as 1 viewer; "up to 5 viewers"
		// in the next notice gives 5.
		chat.ircMessage(new IRCMessageEvent("@login=jtv :jtv!jtv@jtv.tmi.twitch.tv PRIVMSG #streamer :RaiderRita is now auto hosting you.",
				Map.of(), Map.of(), Set.of()));
		chat.ircMessage(new IRCMessageEvent("@login=jtv :jtv!jtv@jtv.tmi.twitch.tv PRIVMSG #streamer :ViewerOne is now hosting you for up to 5 viewers.",
				Map.of(), Map.of(), Set.of()));

		assertEquals(List.of("RaiderRita 1", "ViewerOne 5"), hosts);
	}

	/**
	 * Wraps the text in a PRIVMSG from the given user, and the EventUser carries the same name,
	 * since the handler may read either.
	 */
	private static ChannelMessageEvent message(String user, String text) {
		IRCMessageEvent irc = new IRCMessageEvent("@room-id=41245072 :" + user + "!" + user + "@" + user
				+ ".tmi.twitch.tv PRIVMSG #streamer :" + text, Map.of(), Map.of(), Set.of());
		return new ChannelMessageEvent(new EventChannel("41245072", "streamer"), irc, new EventUser("1", user), text);
	}
}
