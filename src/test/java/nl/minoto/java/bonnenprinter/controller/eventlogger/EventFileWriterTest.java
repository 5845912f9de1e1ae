/*
 * Checks that constructing an EventFileWriter for a resub event writes a JSON file named after the
 * subscription context and the event id under DCBP/Logs/Events, holding the context and the
 * event's timestamp in epoch seconds.
 */
package nl.minoto.java.bonnenprinter.controller.eventlogger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.twitch4j.common.enums.SubscriptionPlan;
import com.github.twitch4j.common.enums.SubscriptionType;
import com.github.twitch4j.pubsub.domain.SubscriptionData;
import com.github.twitch4j.pubsub.events.ChannelSubscribeEvent;

import java.io.File;
import java.time.Instant;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.utils.FileHandler;

class EventFileWriterTest {

	@Test
	void subscriptionIsLoggedWithItsTime() throws Exception {
		new FileHandler();
		SubscriptionData data = new SubscriptionData();
		data.setContext(SubscriptionType.RESUB);
		data.setSubPlan(SubscriptionPlan.TIER1);
		data.setTimestamp(Instant.parse("2024-05-01T20:00:00Z"));
		ChannelSubscribeEvent event = new ChannelSubscribeEvent(data);

		// The file is written by the constructor alone; no other call follows.
		new EventFileWriter(event);

		File file = new File("DCBP/Logs/Events/RESUB-" + event.getEventId() + ".json");
		JsonNode json = new ObjectMapper().readTree(file);
		assertEquals("RESUB", json.get("context").asText());
		// The instant set on the data, counted in seconds since the Unix epoch.
		assertEquals(1714593600L, json.get("time").asLong());
	}
}
