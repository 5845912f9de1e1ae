/*
 * Writes Twitch PubSub events, and already-built JSON payloads, to JSON files in the Events log
 * folder. The one-argument constructor checks the event's runtime type and picks a file prefix and
 * payload for it. It then passes these to writeToJson, which uses Jackson to write an indented
 * file. The three-argument constructor writes an org.json object as it is. It is used by the
 * StreamElements socket for its realtime events. A file name is always the prefix, a dash, the id
 * and ".json".
 */
package nl.minoto.java.bonnenprinter.controller.eventlogger;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.github.twitch4j.pubsub.domain.ChannelBitsData;
import com.github.twitch4j.pubsub.domain.ChannelPointsRedemption;
import com.github.twitch4j.pubsub.domain.FollowingData;
import com.github.twitch4j.pubsub.domain.HypeLevelUp;
import com.github.twitch4j.pubsub.domain.HypeProgression;
import com.github.twitch4j.pubsub.domain.HypeTrainConductor;
import com.github.twitch4j.pubsub.domain.HypeTrainEnd;
import com.github.twitch4j.pubsub.domain.HypeTrainRewardsData;
import com.github.twitch4j.pubsub.domain.HypeTrainStart;
import com.github.twitch4j.pubsub.domain.SubscriptionData;
import com.github.twitch4j.pubsub.events.ChannelBitsEvent;
import com.github.twitch4j.pubsub.events.ChannelSubscribeEvent;
import com.github.twitch4j.pubsub.events.FollowingEvent;
import com.github.twitch4j.pubsub.events.HypeTrainConductorUpdateEvent;
import com.github.twitch4j.pubsub.events.HypeTrainCooldownExpirationEvent;
import com.github.twitch4j.pubsub.events.HypeTrainEndEvent;
import com.github.twitch4j.pubsub.events.HypeTrainLevelUpEvent;
import com.github.twitch4j.pubsub.events.HypeTrainProgressionEvent;
import com.github.twitch4j.pubsub.events.HypeTrainRewardsEvent;
import com.github.twitch4j.pubsub.events.HypeTrainStartEvent;
import com.github.twitch4j.pubsub.events.RewardRedeemedEvent;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import nl.minoto.java.bonnenprinter.utils.FileHandler;

import org.json.JSONObject;

public class EventFileWriter {

	/**
	 * All work happens in the constructor. Each instanceof check below runs on its own, with no
	 * else, and each match writes one file; an event of any other type writes nothing. Example: a
	 * FollowingEvent with event id abc reaches writeToJson as "Follow" and "abc", giving
	 * Follow-abc.json.
	 */
	public EventFileWriter(Object event) {

		if(event instanceof ChannelBitsEvent) {
			ChannelBitsData data = ((ChannelBitsEvent) event).getData();
			writeToJson(((ChannelBitsEvent) event).getEventId(), "Bits", data);

		}
		if(event instanceof ChannelSubscribeEvent) {
			SubscriptionData data = ((ChannelSubscribeEvent) event).getData();
			// The prefix is the name() of the subscription's context enum constant, so each
			// subscription kind gets its own file prefix.
			writeToJson(((ChannelSubscribeEvent) event).getEventId(), data.getContext().name(), data);
		}

		if(event instanceof FollowingEvent) {
			FollowingData data = ((FollowingEvent) event).getData();
			writeToJson(((FollowingEvent) event).getEventId(), "Follow", data);

		}

		if(event instanceof RewardRedeemedEvent) {
			ChannelPointsRedemption redemption = ((RewardRedeemedEvent) event).getRedemption();
			// The prefix is the reward title, so the title text becomes part of the file name; the
			// characters a file name can't hold become "_".
			writeToJson(((RewardRedeemedEvent) event).getEventId(), redemption.getReward().getTitle().replaceAll("[\\\\/:*?\"<>|]", "_"), redemption);

		}

		if(event instanceof HypeTrainStartEvent) {
			HypeTrainStart data = ((HypeTrainStartEvent) event).getData();
			writeToJson(((HypeTrainStartEvent) event).getEventId(), "HypeTrain-StartEvent", data);

		}

		if(event instanceof HypeTrainProgressionEvent) {
			HypeProgression data = ((HypeTrainProgressionEvent) event).getData();
			writeToJson(((HypeTrainProgressionEvent) event).getEventId(), "HypeTrain-ProgressionEvent", data);

		}
		if(event instanceof HypeTrainLevelUpEvent) {
			HypeLevelUp data = ((HypeTrainLevelUpEvent) event).getData();
			writeToJson(((HypeTrainLevelUpEvent) event).getEventId(), "HypeTrain-HypeTrainLevelUpEvent", data);

		}

		if(event instanceof HypeTrainEndEvent) {
			HypeTrainEnd data = ((HypeTrainEndEvent) event).getData();
			writeToJson(((HypeTrainEndEvent) event).getEventId(), "HypeTrain-HypeTrainEndEvent", data);

		}


		if(event instanceof HypeTrainConductorUpdateEvent) {
			HypeTrainConductor data = ((HypeTrainConductorUpdateEvent) event).getData();
			writeToJson(((HypeTrainConductorUpdateEvent) event).getEventId(), "HypeTrain-HypeTrainConductorUpdateEvent", data);

		}


		if( event instanceof HypeTrainCooldownExpirationEvent) {
			// This type has no getData() payload, and the event's service mediator and event
			// manager refer to each other, so only the values the event carries are written.
			HypeTrainCooldownExpirationEvent cooldown = (HypeTrainCooldownExpirationEvent) event;
			// Map.of rejects null keys and values, so a missing channel id or fired-at instant
			// throws NullPointerException here instead of being written.
			writeToJson(cooldown.getEventId(), "HypeTrain-HypeTrainCooldownExpirationEvent", Map.of("channelId", cooldown.getChannelId(), "eventId", cooldown.getEventId(), "firedAtInstant", cooldown.getFiredAtInstant()));

		}

		if(event instanceof HypeTrainRewardsEvent) {
			HypeTrainRewardsData data = ((HypeTrainRewardsEvent) event).getData();
			writeToJson(((HypeTrainRewardsEvent) event).getEventId(), "HypeTrain-HypeTrainRewardsEvent", data);

		}


	}

	/**
	 * The event must be a JSONObject, or the cast throws ClassCastException, which the IOException
	 * catch does not take. An id containing "HypeTrain" puts the file in the HypeTrain subfolder,
	 * any other id in Events. For example, title se-REALTIME with id x gives se-REALTIME-x.json.
	 */
	public EventFileWriter(Object event, String id, String title) {
		try {
			JSONObject json = (JSONObject)event;

			Writer w;
			if(id.contains("HypeTrain")) {
				w = new FileWriter(FileHandler.osFriendly("DCBP\\Logs\\\\Events\\\\HypeTrain\\" + title + "-" + id + ".json"));
			} else {
				w = new FileWriter(FileHandler.osFriendly("DCBP\\Logs\\\\Events\\" + title + "-" + id + ".json"));
			}
			
			// toString() gives compact one-line JSON, unlike the indented files from writeToJson;
			// close() flushes it to disk.
			w.write(json.toString());
			w.close();

		} catch (IOException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Jackson serialises the object through its getters into eventName-eventID.json. The target is
	 * always the Events folder, HypeTrain prefixes included. A new mapper is built on each call.
	 */
	private void writeToJson(String eventID, String eventName, Object object) {
		// The registered modules write the events' java.time fields.
		ObjectMapper mapper = new ObjectMapper().findAndRegisterModules().enable(SerializationFeature.INDENT_OUTPUT);

		try {
			mapper.writeValue(FileHandler.osFriendly("DCBP\\Logs\\\\Events\\" + eventName + "-" + eventID + ".json"), object);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
			System.out.println("JsonGenerationException");

		} catch (JsonMappingException e) {
			e.printStackTrace();
			System.out.println("JsonMappingException");

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("IOException");

		}
	}


}
