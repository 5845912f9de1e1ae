/*
 * Callbacks the settings panels send to their owner. AdvertisementSettingsPanel calls the
 * advertisement methods with table row indices. ChatTriggersSettingsPanel calls ChatTriggerAdded
 * or ChatTriggerEditted with a freshly built ChatTrigger, and ChatTriggerRemoved with a row index.
 * Every index parameter is a table row position.
 */
package nl.minoto.java.bonnenprinter.gui.listeners;

import nl.minoto.java.bonnenprinter.models.ChatTrigger;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Raffle;
import nl.minoto.java.bonnenprinter.models.Settings;

public interface SettingsEventListener {
	void eventTriggered(Settings settings, Labels labels, boolean hardReset);
	void advertisementAdded();
	void advertisementRemoved(int index);
	void advertisementEditted(int index);
	void removeAllAdvertisements();
	void removeChannelPointEntry(int rowIndex);
	void addRaffle(Raffle raffle);
	void saveRaffle(int rowIndex, Raffle raffle);
	void removeRaffle(Raffle raffle);
	void downloadLogoFromTwitch();
	void selectLogoFromFile();
	void ChatTriggerAdded(ChatTrigger chatTrigger);
	void ChatTriggerEditted(ChatTrigger chatTrigger, int index);
	void ChatTriggerRemoved(int index);
}
