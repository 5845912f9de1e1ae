package nl.minoto.java.bonnenprinter.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Labels;

class ReceiptFormatterTest {

	@Test
	void shoutoutNamesTheRaiderWherePunctuationFollowsTheTag() {
		Labels labels = new Labels();
		labels.setShoutoutMessage("Please take a moment to check out [name]. Drop a follow at [url] now!");

		assertEquals("Please take a moment to check out raiderrita. Drop a follow at https://www.twitch.tv/raiderrita now! ",
				new ReceiptFormatter().getFormattedShoutout("raiderrita", labels));
	}
}
