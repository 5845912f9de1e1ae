package nl.minoto.java.bonnenprinter.utils.json;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.gui.listeners.JSONObjectEventListener;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.ReceiptPrintModel;
import nl.minoto.java.bonnenprinter.models.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles incoming event data and posts the resulting receipt models to the listener
 *
 */
public class JSONObjectEventHandler {
	
	/**
	 * Overwritten with the upper-cased source on every handleEvent call, so the print prefix,
	 * isRePrint and isReprintEnabled all reflect the most recent event, not the one a sub-handler
	 * is working on.
	 */
	private String websource = "JSONOBJECT";
	private Settings settings;
	private Labels labels;
	private JSONObjectEventListener listener;
	
	private JSONDonationEvent donation;
    private JSONFollowEvent follow;
    private JSONRaidEvent raid;
    private JSONHostEvent host;
    private JSONBitsEvent bits;
    private JSONSubscription subscription;
	
	/**
	 * The sub-handlers only keep this reference. Settings, labels and listener are null until
	 * their setters run, and the donation check and every receipt builder dereference them.
	 */
	public JSONObjectEventHandler() {
		donation = new JSONDonationEvent(this);
        follow = new JSONFollowEvent(this);
        raid = new JSONRaidEvent(this);
        host = new JSONHostEvent(this);
        bits = new JSONBitsEvent(this);
        subscription = new JSONSubscription(this);
	}
	
	/**
	 * Processes incoming data and ensures unified formatting through either streamlabsEvent() or streamElementsEvent()
	 * @param event: incoming data from the websockets
	 */
	public void handleEvent(JSONObject event) {

		try {
			String source = event.getString("websource");
				// Set before the source check, so even an unrecognised source changes the prefix.
				// The comparisons below are case-sensitive: "Streamlabs" is logged as unknown.
				websource = source.toUpperCase();
			if (source.equals("streamlabs")) {
				streamlabsEvent(event);
				
			} else if (source.equals("streamelements")) {
				streamElementsEvent(event);

			} else {
				print("JSON Source Unknown");
			}
			
		} catch (JSONException e) { e.printStackTrace();
		}
	}

	
	/**
	 * Gets the type and passes the event object on to the handler for that type
	 * @param eventObject: incoming data
	 */
	private void streamlabsEvent(JSONObject eventObject) {
		
		String eventType = getType(eventObject);
		//don't log events that are hidden via the shouldILogThis function
		if(shouldILogThis(eventType)) {
			print("OBJECT: " + eventType + " -> " +eventObject.toString());
		}
		
		// alertPlaying events are dropped here; all other types fall through to the matching
		// handler, and unmatched types do nothing.
		if (!eventType.equals("alertPlaying")) {
			
			if (eventType.equals("donation")) {
				// Only donations are gated by a setting at this level; other types decide for
				// themselves whether to print.
				if(settings.isEnableDonations()) {
					donation.processDonation(eventObject);
				}
			}
			
			if (eventType.equals("follow")) {
				follow.processFollow(eventObject);
			}
			
			if (eventType.equals("raid")) {
				raid.processRaid(eventObject);
			}
			
			if (eventType.equals("host")) {			
				host.processHost(eventObject);
			}
			
			if (eventType.equals("bits")) {		
				bits.processBits(eventObject);
			}
			
			if (eventType.equals("subscription")) {
				print("Subscription Event");
				subscription.processSubscription(eventObject);
			}
		}
	}
	
	/**
	 * Adds data where necessary so it can be processed by the streamlabsEvent()
	 * @param eventObject
	 */
	private void streamElementsEvent(JSONObject eventObject) {
		// Order matters: the type must be set first because the later steps call getType; the
		// amount step writes "months", which the message step reads; the gifter written here is
		// read by the amount and message steps through isGiftSub.
		addTypeToStreamElementsMessageObject(eventObject);
		addNameToStreamElementsMessageObject(eventObject);
    	addAmountToStreamElementsMessageObject(eventObject);
    	addMessageToStreamElementsMessageObject(eventObject);
		// After normalising, StreamElements events go through the same dispatch as Streamlabs
		// events.
		streamlabsEvent(eventObject);
		
	}

	/*
	 * Adds whichever type of message is most fitting and easiest to later sort out
	 */
	private void addTypeToStreamElementsMessageObject(JSONObject eventObject) {
    	String streamElementsType;
			
    	//fetch type given by StreamElements, set standard string in case neither exist
        try { streamElementsType = eventObject.getString("listener");
        } catch (JSONException e1) {
        	 // "listener" takes precedence over "type". With neither, the value becomes "unknown",
        	 // which matches none of the branches below.
        	 try { streamElementsType = eventObject.getString("type");
        	 } catch (JSONException e) { streamElementsType = "unknown";
        	 e.printStackTrace();
        	 }
        }
        	
        //populate the message object with the right identifier  
        try {            
            // The type goes both on the top level, where getType reads it, and into the message
            // content. An unmatched type leaves the event's own "type" untouched.
            if(streamElementsType.equals("follower-latest")) {
            	eventObject.put("type", "follow");
            	addToStreamElementsMessageObject(eventObject, "type", "follow");
            }
            
            if(streamElementsType.equals("host-latest")) {
            	eventObject.put("type", "host");
            	addToStreamElementsMessageObject(eventObject, "type", "host");
            }

            if(streamElementsType.equals("raid-latest")) {
            	eventObject.put("type", "raid");
            	addToStreamElementsMessageObject(eventObject, "type", "raid");
            }
            
            if(streamElementsType.equals("tip") || streamElementsType.equals("tip-latest")) {
            	eventObject.put("type", "donation");
            	addToStreamElementsMessageObject(eventObject, "type", "donation");
            }
            
            if(streamElementsType.equals("cheer-latest") || streamElementsType.equals("cheer")) {
            	eventObject.put("type", "bits");
            	addToStreamElementsMessageObject(eventObject, "type", "bits");
            }

            if(streamElementsType.equals("subscriber-latest") || streamElementsType.equals("subscriber")) {
            	eventObject.put("type", "subscription");
            	addToStreamElementsMessageObject(eventObject, "type", "subscription");
            	
            	//add gifter if exists
            	try {
            		// A missing "gifted" flag is swallowed, so the subscription stays a non-gift
            		// sub.
            		if(getStreamElementsContent(eventObject).getBoolean("gifted")) {
            			String gifter = getStreamElementsContent(eventObject).getString("sender");
            			addToStreamElementsMessageObject(eventObject, "gifter", gifter);
            			addToStreamElementsMessageObject(eventObject, "gifter_display_name", gifter);
            		}
            	} catch (JSONException e) {
            	}
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
	/*
	 * Adds the name to the message object for consistent usage
	 */
	private void addNameToStreamElementsMessageObject(JSONObject eventObject) {
		String name = null;
		
		//tries to apply all possible options (StreamElements uses different structures to signify senders)
		if(getType(eventObject).equals("subscription")) {
	        try { 
	        	name = getStreamElementsContent(eventObject).getString("displayName");
	        	addToStreamElementsMessageObject(eventObject, "from_display_name", name); 
	        	addToStreamElementsMessageObject(eventObject, "from", name); 
	        	addToStreamElementsMessageObject(eventObject, "display_name", name);
	        	addToStreamElementsMessageObject(eventObject, "name", name);
	        	return;
	        } catch (JSONException e) { }
		}
        
        // First hit wins: displayName, then name, then username, then the placeholder "Unknown
        // Error".
        try { 
	        	name = getStreamElementsContent(eventObject).getString("displayName");
	        	addToStreamElementsMessageObject(eventObject, "name", name); 
	        	addToStreamElementsMessageObject(eventObject, "displayName", name);
	        return;
        } catch (JSONException e) { }
        
        try { name = getStreamElementsContent(eventObject).getString("name");
		addToStreamElementsMessageObject(eventObject, "name", name);
		return;
		
        } catch (JSONException e) { }
        
        try { name = getStreamElementsContent(eventObject).getString("username");
		addToStreamElementsMessageObject(eventObject, "name", name);
		return;
		
        } catch (JSONException e) { 
        	name = "Unknown Error";
        	addToStreamElementsMessageObject(eventObject, "name", name);
        	e.printStackTrace();
        }
		
	}
	
	/*
	 * Adds the amount to the message object for consistent use
	 * Adds different amounts based on the action Type
	 */
	private void addAmountToStreamElementsMessageObject(JSONObject eventObject) {
		
		String type = getType(eventObject);
		// Follows carry no amount, so nothing is added for them.
		if(type.equals("follow")) {
			return;
		}
		
        try {
            // If "amount" is missing, the whole method stops here. For subscriptions this means
            // tier, months and count are not written either.
            String amount = getStreamElementsContent(eventObject).getString("amount");
            
            if(type.equals("host")) {
            	addToStreamElementsMessageObject(eventObject, "viewers", amount);
            }
            
            if(type.equals("raid")) {
            	addToStreamElementsMessageObject(eventObject, "raiders", amount);
            }
            
            if(type.equals("donation")) {
            	addToStreamElementsMessageObject(eventObject, "amount", amount);
            	
        		//try to find currency code if existent
            	String currency;
            	try { 
            		currency = getStreamElementsContent(eventObject).getString("currency");
            	} catch (Exception e) {
            		currency = "";
            	} 
            	// E.g. currency "EUR" and amount "5" give "EUR: 5"; without a currency the result
            	// is ": 5".
            	amount = currency + ": " + amount;
            	addToStreamElementsMessageObject(eventObject, "formattedAmount", amount);
            }
            
            if(type.equals("bits")) {
            	addToStreamElementsMessageObject(eventObject, "amount", amount);
            	
            	//derive the cheer style from the amount
            	String style = getStreamElementsCheerStyle(eventObject);
            	addToStreamElementsMessageObject(eventObject,"style", style);
            }
            
            if(type.equals("subscription")) {
            	// A missing tier throws and skips months and count below; the defaults in
            	// getSubtier, getTotalSubMonths and getAddedSubMonths then apply.
            	String tier = getStreamElementsContent(eventObject).getString("tier");
            	
            	//have to apply for 2 versions just to be on the safe side
            	addToStreamElementsMessageObject(eventObject, "subPlan", tier);
            	addToStreamElementsMessageObject(eventObject, "sub_plan", tier);
            	
            	
            	addToStreamElementsMessageObject(eventObject, "months", amount);
            	
            	//the count is either the amount of gifted months
            	if(isGiftSub(eventObject)) {
            		addToStreamElementsMessageObject(eventObject, "count", getStreamElementsGiftMonthsAmount(eventObject));
            		
            	} else { //or just one to cover the logic in the subscription classes
            		addToStreamElementsMessageObject(eventObject, "count", "1");
            	}
            	
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Applies the messages since they are not automatically carried over since they could be null
	 * @param eventObject
	 */
	private void addMessageToStreamElementsMessageObject(JSONObject eventObject) {
		String type = getType(eventObject);
        String message = "";

        boolean isReSub = false;
        // A resub is a non-gift subscription with more than one total month. "months" comes from
        // the amount step, so a missing value counts as 1.
        if(type.equals("subscription") && !isGiftSub(eventObject)) {        	
        	if(getTotalSubMonths(eventObject) > 1) {
        		isReSub = true;
        	}
        }
        
        //only donations, bits and resubs carry a message, all others get an empty one
        if(type.equals("donation") || type.equals("bits") || isReSub) {
        	try {
        		message = getStreamElementsContent(eventObject).getString("message");
        	} catch (JSONException e) {}
        }
        // Always written, so getRawMessage finds the key even when there is no message.
        addToStreamElementsMessageObject(eventObject, "message", message);	
	}
	
	/*
	 * Adds a new key to the message object of an incoming event
	 */
	private void addToStreamElementsMessageObject(JSONObject eventObject, String key, String object) {
		try {
			getContent(eventObject).put(key, object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * Gets the actual event content
	 */
	private JSONObject getStreamElementsContent(JSONObject eventObject) throws JSONException {
		JSONObject content = null;
		
		try {
			// "event" is tried first, then "data". If neither exists, the JSONException is passed
			// on to the caller, which falls back to its default.
			content = eventObject.getJSONObject("event");
			
		} catch (JSONException e) {
			if(content == null) {
				try {
					content = eventObject.getJSONObject("data");
					
				} catch (JSONException f) { 
					f.printStackTrace();
					throw f;
				
				}
			}
		}
		return content;
	}
	
	/*
	 * Gets the months of a gift subscription from its message
	 */
	private String getStreamElementsGiftMonthsAmount(JSONObject eventObject) {
		String amount = "1";
		String message = "";
		try {
			message = getStreamElementsContent(eventObject).getString("message");
			
			if(message.contains("months")) {
				String[] msgs = message.split(" ");
				// Takes the third space-separated word, e.g. "gifted them 3 months" gives "3".
				// Without "months" in the message, it stays "1".
				amount = msgs[2];
			}	
		} catch ( JSONException e) { }
		
		return amount;
	}
	
	/*
	 * Gets the bits style for streamelements
	 */
	private String getStreamElementsCheerStyle(JSONObject eventObject) {
		int style = 1;
		int amount = getAmount(eventObject);
		
		// Amounts of 0 to 2 keep style 1. Otherwise the highest threshold the amount reaches wins:
		// 50 gives 1, 150 gives 100, 5000 gives 5000, 20000 gives 10000.
		if(amount > 2) {
			int[] styles = {100, 1000, 5000, 10000};
			
			//the highest style the amount reaches wins
			for (int styleValue : styles) {
			    if((amount / styleValue) > 0) {
			    	style = styleValue;
			    }
			}
		}
		return Integer.toString(style);
	}
	
	
	
	/**
	 * Sends information to the listener
	 * @param pm the receipt to post
	 */
	public void postEvent(ReceiptPrintModel pm) {
		// Without a listener, the receipt is only reported on stderr and is dropped.
		if(listener != null) {
			listener.eventTriggered(pm);

		} else {
			System.err.println(websource + " ERROR -> No Listener for: " + pm);
		}
		
	}
	
	/**
	 * Gets the message
	 * @param eventObject from which the content wll be retrieved
	 * @return an JSONObject for methods to parse through to extract the relevant data
	 * @throws JSONException
	 */
	private JSONObject getContent(JSONObject eventObject) throws JSONException {
		// Every getter reads from the first element of the "message" array. If that array is
		// missing, the getters fall back to their defaults.
		return eventObject.getJSONArray("message").getJSONObject(0);
	}
	
	/**
	 * Fetches the type of action, e.g. follow, donation, subscription, bits or raid
	 * @param eventObject
	 * @return the type of action
	 */
	public String getType(JSONObject eventObject) {
		try {
			// Logs on every call, and this method is called several times per event.
			print("EventType: " + eventObject.getString("type"));
			return eventObject.getString("type");
		} catch (JSONException e) {
			// "undefined" is in the list that shouldILogThis hides.
			return "undefined";
		}
	}
	
	/**
	 * Gets the name of user who has done the action
	 * @param eventObject
	 * @return their name
	 */
	public String getName(JSONObject eventObject) {
	
		String name;
		try {
			name = getContent(eventObject).getString("display_name");
		} catch (JSONException e) {
			
			try { name = getContent(eventObject).getString("name");
				
			} catch (JSONException f) { name = "unknown"; 
				f.printStackTrace();
			}
		}
		return name;
	}
	
	public int getAmount(JSONObject eventObject) {
		try {
			return getContent(eventObject).getInt("amount");
		} catch (JSONException e) {
			return 0;
		}
	}
	
	public int getViewers(JSONObject eventObject) {
		try {
			return getContent(eventObject).getInt("viewers");
		} catch (JSONException e) {
			// Missing counts for viewers, raiders and months default to 1, and amount defaults to
			// 0.
			return 1;
		}
	}
	
	public int getSubscriberTwitchId(JSONObject eventObject) {
		try {
			return getContent(eventObject).getInt("subscriber_twitch_id"); 
		} catch (JSONException e) {
			return 0;
		}
	}
	
	/*
	 * Fetches the subscription plan, defaults to "1000"
	 */
	public String getSubtier(JSONObject eventObject) {
		try {
			return getContent(eventObject).getString("sub_plan"); 
			
		} catch (JSONException e) {
			return "1000";
		}
	}
	/**
	 * Gets the amount of months gained through a new subscription or resubscription
	 * @param eventObject
	 * @return amount of months
	 */
	public int getAddedSubMonths(JSONObject eventObject) {
		try {
			return getContent(eventObject).getInt("count"); 
		} catch (JSONException e) {
			return 1;
		}
	}
	
	/**
	 * Retrieves the total amount of subscribed months
	 * @param eventObject
	 * @return amount of resub months
	 */
	public int getTotalSubMonths(JSONObject eventObject) {
		try {
			return getContent(eventObject).getInt("months"); 
			
		} catch (JSONException e) {
			return 1;
		}
	}
	
	/**
	 * Checks whether this is a gift subscription event
	 * @param eventObject
	 * @return true: this is a gift sub
	 */
	public boolean isGiftSub(JSONObject eventObject) {
		String gifter;
		try {
			gifter = getContent(eventObject).getString("gifter");
			// A gifter of a single character is not treated as a gift.
			if(gifter.length() > 1) {
				return true;
			} else {
				return false;
			}
		} catch (JSONException e) {
			 return false;
		}
	}
	
	/** 
	 * Used by gift subscriptions and returns the name
	 * @param eventObject
	 * @return name of the person who gifted the subscription
	 */
	public String getSubGifterDisplayName(JSONObject eventObject) {
		try {
			return getContent(eventObject).getString("gifter_display_name"); 
		} catch (JSONException e) {
			try {
				return getContent(eventObject).getString("gifter"); 	
			} catch (JSONException f) {
				return "";
			}
		}	
	}
	
	public int getRaiders(JSONObject eventObject) {
		try {
			return getContent(eventObject).getInt("raiders"); 
		} catch (JSONException e) {
			return 1;
		}
	}
	
	/**
	 * gets the Cheermote emote, required to display the cheer actions properly
	 * @param eventObject
	 * @return emote number and color
	 */
	public String getCheerMote(JSONObject eventObject) {
		
		try {
			String style = getContent(eventObject).getString("style");
			String amount = Integer.toString(getAmount(eventObject));
			String[] words = getRawMessage(eventObject).split(" ");
			String cheermote = "";
			for (String msg : words) {

				// A word containing the style value wins first, and a word containing the amount
				// is tried second. Digits are then stripped and the style appended: "Cheer100 hi"
				// with style "100" gives "Cheer100". With no match, the result is just the style.
				if(msg.contains(style)) {
					cheermote = msg;
					break;
				}
			}
			
			if(cheermote == ""){
				
				//find the word that contains the amount together with the Cheermote
				for (String msg : words) {
					if(msg.contains(amount)) {
						cheermote = msg;
						break;
					}
				}
			}
			
			cheermote = cheermote.replaceAll("\\d", "");
			cheermote += style;
			
			return cheermote;

		} catch (JSONException e) {
			// Also returned when "style" is missing, so StreamElements cheers without a derived
			// style get this value.
			return "cheer1";
		}
	}
	/**
	 * Returns the formatted amount string of a donation
	 * @return formatted amount
	 */
	public String getFormattedAmount(ActionType type, JSONObject eventObject) {
		String amount = "";
		// Only donations have a formatted amount; every other type gets an empty string.
		switch(type) {
		case donation: 
			try {
				amount = getContent(eventObject).getString("formattedAmount");
				
			} catch (JSONException e) {
				try {
					amount = getContent(eventObject).getString("amount");
				} catch(JSONException f) {				
					amount = "Unknown";
					f.printStackTrace();
				}
			}
			break;
		
		default: break;
		}
		return amount;
	}
	
	/**
	 * Gets the raw message of the event
	 * @param eventObject
	 * @return raw message
	 */
	public String getRawMessage(JSONObject eventObject) {
		try {
			return getContent(eventObject).getString("message");
		} catch (JSONException e) {
			return "";
		}
	}
	
	/**
	 * @return the Settings object
	 */
	public Settings getSettings() {
		return settings;
	}

	/**
	 * @return the Labels object
	 */
	public Labels getLabels() {
		return labels;
	}
	
	
	/**
	 * Checks whether the reprint function is allowed
	 * @param eventObject
	 * @return
	 */
	public boolean isReprintEnabled(JSONObject eventObject) {

		// Ignores the event argument and depends only on the source of the last handled event.
		if(websource.equalsIgnoreCase("streamlabs")) {
			return settings.isEnableStreamlabsTestEvents();
		}
		
		if(websource.equalsIgnoreCase("streamelements")) {
			return settings.isEnableStreamelementsTestEvents();
		}
		return false;
		
	}
	
	/**
	 * Hides the eventobject with the repeating unknown events
	 * @param eventType
	 * @return
	 */
	private boolean shouldILogThis(String eventType) {
		
		if(eventType.equals("undefined")){ return false; } 
		if(eventType.equals("reload.instant")) { return false; }
		if(eventType.equals("event")) { return false; }
		if(eventType.contains("streamlabels")) { return false; }
		
		return true;
	}
	
	/**
	 * Checks if this is is a Reprint Event
	 * @param eventObject
	 * @return True if this event is a Reprint
	 */
	public boolean isRePrint(JSONObject eventObject) {
		try {
			boolean rePrint;
			// Exact upper-case match works because handleEvent upper-cases the source. Streamlabs
			// flags reprints inside the message content, StreamElements with a top-level "isMock"
			// or, for its "event:test" events, the "repeat" that its websocket puts in the message.
			if(websource.equals("STREAMLABS")) {
				rePrint = getContent(eventObject).getBoolean("repeat");
			
			} else if(websource.equals("STREAMELEMENTS")) {
				rePrint = eventObject.optBoolean("isMock") || getContent(eventObject).optBoolean("repeat");
			
			} else {
				return false;
			}
			if(rePrint == true) {
				print("This is a Reprint");
			}
			return rePrint;
			
		} catch (JSONException e) {
			return false;
		}
	}
	
	/**
	 * Prints messages to the console with prefix
	 * @param s
	 */
	public void print(Object s) {
		System.out.println(websource + " -> " +  s);
	}


	// Setter methods
	public void setListener(JSONObjectEventListener listener) {
		this.listener = listener;
	}
	
	public void setSettings(Settings settings) {
		this.settings = settings;
	}
	
	public void setLabels(Labels labels) {
		this.labels = labels;
	}
}
