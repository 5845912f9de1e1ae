/*
 * Turns label templates and event data into receipt text. Templates are split on single spaces,
 * whole-word placeholders such as [name] or [amount] are replaced by values, and line breaks go in
 * after a fixed number of words so the text fits the narrow receipt. getFormattedAmount builds
 * count-plus-unit strings from the Labels, and getNewSubMonths and getReSubMonths reuse it for
 * month counts. The class keeps no state between calls.
 */
package nl.minoto.java.bonnenprinter.utils;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;
import nl.minoto.java.bonnenprinter.models.Labels;

public class ReceiptFormatter {

	/**
	 * "2000" maps to tier 2 and "3000" to tier 3; any other plan code falls back to the tier 1
	 * name.
	 */
	public String getFormattedSubPlan(String subPlan, Labels labels) {
		if (subPlan.equalsIgnoreCase("2000")) {
			return labels.getTier2SubName();
		} else if (subPlan.equalsIgnoreCase("3000")) {
			return labels.getTier3SubName();
		} else {
			return labels.getTier1SubName();
		}
	}

	public String getFormattedBitsMessage(String username, String formattedAmount, String message) {
		// Bits and channel-point amounts both fill only the [amount] placeholder; the other
		// placeholders become empty strings.
		return getFormattedMessage(username, "", "", "", "", formattedAmount, message);
	}

	public String getFormattedChannelPointsMessage(String username, String amount, String message) {
		return getFormattedMessage(username, "", "", "", "", amount, message);
	}

	public String getFormattedMessage(String username, String message) {
		return getFormattedMessage(username, "", "", "", "", "", message);
	}

	public String getFormattedMessage(String message) {
		return getFormattedMessage("", "", "", "", "", "", message);
	}

	/**
	 * A placeholder is matched only as a whole space-separated word, so "[name]," stays as
	 * written. A line break follows every fourth word, and each word is followed by a space.
	 * Example: "Thanks [name] for the sub" with username "Ann" gives "Thanks Ann for the \nsub ".
	 */
	public String getFormattedMessage(String username, String addedMonths, String totalMonths, String subPlan,
			String giftReceiver, String amount, String message) {
		if (message == null) {
			return "";
		}
		String[] messages = message.split(" ");
		String processedMessage = "";
		int count = 0;
		for (String word : messages) {
			if (word.equalsIgnoreCase("[name]")) {
				word = username;
			}
			if (word.equalsIgnoreCase("[addedmonths]")) {
				word = addedMonths;
			}
			if (word.equalsIgnoreCase("[totalmonths]")) {
				word = totalMonths;
			}
			if (word.equalsIgnoreCase("[subplan]")) {
				word = subPlan;
			}
			if (word.equalsIgnoreCase("[recname]")) {
				word = giftReceiver;
			}
			if (word.equalsIgnoreCase("[amount]")) {
				word = amount;
			}
			processedMessage = processedMessage + word + " ";
			count++;
			if (count > 3) {
				processedMessage = processedMessage + "\n";
				count = 0;
			}
		}
		return processedMessage;
	}

	/**
	 * amount 0 still prints as "1 <single>"; 2 or more uses the plural; 1 or a negative number
	 * uses the singular. A hype train gives "level 3" for amount 3. Types without labels, such as
	 * one not listed here, give "5 " for amount 5.
	 */
	public String getFormattedAmount(ActionType type, int amount, Labels labels) {
		String single = "";
		String plural = "";
		switch (type) {
		case bits:
			single = labels.getBitSingle();
			plural = labels.getBitPlural();
			break;
		case giftResub:
		case reSubscription:
		case giftSub:
		case subscription:
			single = labels.getMonthSingle();
			plural = labels.getMonthPlural();
			break;
		case host:
			single = labels.getHostSingle();
			plural = labels.getHostPlural();
			break;
		case raid:
			single = labels.getRaidSingle();
			plural = labels.getRaidPlural();
			break;
		case hypetrainNotification:
			single = "level";
			break;
		default:
			break;
		}

		switch (type) {

		case hypetrainNotification:
			return single + " " + amount;
		default:
			if (amount == 0) {
				return "1 " + single;
			} else if (amount >= 2) {
				return amount + " " + plural;
			} else {
				return amount + " " + single;
			}
		}
	}

	/**
	 * A non-gift always counts as one month, whatever multiMonthDuration holds; isGift is unboxed,
	 * so it must not be null.
	 */
	public String getNewSubMonths(Boolean isGift, int multiMonthDuration, Labels labels) {
		int amount = 1;
		if (isGift) {
			amount = multiMonthDuration;
		}
		return getFormattedAmount(ActionType.subscription, amount, labels);
	}

	/**
	 * Fills the resub template as getFormattedMessage does, but only with four placeholders and a
	 * line break after every third word. [totalmonths] gets the formatted cumulative count, e.g.
	 * 12 becomes "12 <month plural>".
	 */
	public String getReSubMonths(String username, String addedMonths, String subPlan, int cumulativeMonths,
			Labels labels) {
		String totalMonths = getFormattedAmount(ActionType.subscription, cumulativeMonths, labels);
		String message = labels.getResubAmountMessage();
		String[] messages = message.split(" ");
		String processedMessage = "";
		int count = 0;
		for (String word : messages) {
			if (word.equalsIgnoreCase("[name]")) {
				word = username;
			}
			if (word.equalsIgnoreCase("[addedmonths]")) {
				word = addedMonths;
			}
			if (word.equalsIgnoreCase("[totalmonths]")) {
				word = totalMonths;
			}
			if (word.equalsIgnoreCase("[subplan]")) {
				word = subPlan;
			}
			processedMessage = processedMessage + word + " ";
			count++;
			if (count > 2) {
				processedMessage = processedMessage + "\n";
				count = 0;
			}
		}
		return processedMessage;
	}

	/**
	 * Only a reason equal to "completed", ignoring case, counts as success. The returned text is
	 * what isHypetrainSuccessful checks for.
	 */
	public String getHypetrainEnding(String reason, Labels labels) {
		if (reason.equalsIgnoreCase("completed")) {
			return "SUCCESFULLY!!!";
		}
		return "UNSUCCESFULLY";
	}

	public boolean isHypetrainSuccessful(String reason) {
		if (reason.equalsIgnoreCase("SUCCESFULLY!!!")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * No line breaks are added; [url] becomes the Twitch channel address for the username. Unlike
	 * getFormattedMessage, [name] is also replaced when punctuation follows it, as in "[name].".
	 */
	public String getFormattedShoutout(String username, Labels labels) {
		String url = "https://www.twitch.tv/" + username;
		String message = labels.getShoutoutMessage();
		String[] msgs = message.split(" ");
		String shoutout = "";
		for (String msg : msgs) {
			// The placeholder is matched in lower case, so "[NAME]" is replaced too.
			if (msg.toLowerCase().startsWith("[name]")) {
				msg = username + msg.substring("[name]".length());
			}
			if (msg.equalsIgnoreCase("[url]")) {
				msg = url;
			}
			shoutout = shoutout + msg + " ";
		}
		return shoutout;
	}

}
