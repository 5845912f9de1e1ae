/*
 * Builds a real advertisements panel over a Controller's list, edits table cells directly and
 * clicks the remove column. A dynamic proxy implements the settings listener and handles only
 * advertisementRemoved, by removing, refreshing and saving. So the file is written only on removal
 * and must already include the earlier cell edits. A second Controller loads the file back to
 * check.
 */
package nl.minoto.java.bonnenprinter.gui;

import static nl.minoto.java.bonnenprinter.gui.Components.all;
import static nl.minoto.java.bonnenprinter.gui.Components.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;

import javax.swing.JTable;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.controller.Controller;
import nl.minoto.java.bonnenprinter.gui.listeners.SettingsEventListener;
import nl.minoto.java.bonnenprinter.gui.settingspanels.AdvertisementSettingsPanel;
import nl.minoto.java.bonnenprinter.models.Advertisement;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

/**
 * Advertisements tab: edit a row in the table, remove another with its remove column; the
 * listener saves as MainFrame's does and DCBP/Data/advertisements.xml holds the result.
 */
class AdvertisementSettingsPanelTest {

	@Test
	void inlineEditsAndRemovalAreSavedToFile() throws Exception {
		// Deleting DCBP first stops files from earlier runs from affecting the load below;
		// FileHandler is created after the delete.
		FileUtils.deleteDirectory(new File("DCBP"));
		new FileHandler();
		Controller controller = new Controller();
		controller.addAdvertisement(new Advertisement(true, "Follow the channel!"));
		controller.addAdvertisement(new Advertisement(true, "Join the discord"));
		AdvertisementSettingsPanel panel = new AdvertisementSettingsPanel();
		panel.setAdvertisementsDB(controller.getAdvertisements());
		panel.setSettingsEventListener((SettingsEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SettingsEventListener.class }, (proxy, method, args) -> {
					// Every other listener method does nothing and returns null, so cell edits
					// alone write nothing to disk.
					if (method.getName().equals("advertisementRemoved")) {
						controller.removeAdvertisement((Integer) args[0]);
						panel.refresh();
						controller.saveAdvertisements();
					}
					return null;
				}));
		JTable table = all(panel, JTable.class).get(0);

		// Row 1 is "Join the discord". Going by the assertions below, column 0 is enabled, column
		// 1 is announce and column 3 is the text.
		table.setValueAt(false, 1, 0);
		table.setValueAt(true, 1, 1);
		table.setValueAt("Join the Discord server", 1, 3);
		// A click in column 2 of row 0 removes "Follow the channel!", which also saves the file,
		// leaving the edited ad as the only one.
		click(table, 0, 2);

		Controller loaded = new Controller();
		loaded.loadAdvertisements();
		assertEquals(1, loaded.getAdvertisements().size());
		Advertisement ad = loaded.getAdvertisements().get(0);
		assertEquals("Join the Discord server", ad.getAdvertisementText());
		assertFalse(ad.isEnabled());
		assertTrue(ad.isAnnounce());
	}
}
