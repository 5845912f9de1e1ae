package nl.minoto.java.bonnenprinter.gui;

import static nl.minoto.java.bonnenprinter.gui.Components.all;
import static nl.minoto.java.bonnenprinter.gui.Components.click;
import static nl.minoto.java.bonnenprinter.gui.Components.keepSaved;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.settingspanels.LayoutSettingsTabMenuPanel;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

/**
 * Layout Settings tab: stored values come back out of the dialog, and the check box in the menu
 * table switches a receipt type on.
 */
class SettingsDialogLayoutTest {

	@Test
	void layoutValuesRoundTripAndTheMenuCheckBoxEnablesDonations() {
		Settings settings = new Settings();
		settings.setPrinterName("PDF"); // the cups-pdf queue; with no printer the dialog wants a MainFrame
		settings.setEnableBits(true);
		settings.setMinimumBitsAmount(150);
		settings.setMinimumDonationAmount(7);
		settings.setMinimumRaidAmount(3);
		Labels labels = new Labels();
		labels.setFollowTitle("New Follower");
		labels.setDonationTitle("Money!");
		labels.setRaidMessage("[name] raids with [amount]");
		labels.setTier2SubName("Tier Two");
		Object[] saved = new Object[2];
		SettingsDialog dialog = new SettingsDialog(new JFrame());
		dialog.setSettingsEventListener(keepSaved(saved));
		dialog.setSettings(settings, labels);

		JTable menu = all(all(dialog, LayoutSettingsTabMenuPanel.class).get(0), JTable.class).get(0);
		assertEquals("Donations", menu.getValueAt(3, 1));
		assertFalse((Boolean) menu.getValueAt(3, 0));
		assertTrue((Boolean) menu.getValueAt(2, 0));
		click(menu, 3, 0);
		assertTrue((Boolean) menu.getValueAt(3, 0));
		dialog.saveSettingsAndLabels();

		Settings s = (Settings) saved[0];
		Labels l = (Labels) saved[1];
		assertTrue(s.isEnableDonations());
		assertTrue(s.isEnableBits());
		assertFalse(s.isEnableFollows());
		assertEquals(150, s.getMinimumBitsAmount());
		assertEquals(7, s.getMinimumDonationAmount());
		assertEquals(3, s.getMinimumRaidAmount());
		assertEquals("New Follower", l.getFollowTitle());
		assertEquals("Money!", l.getDonationTitle());
		assertEquals("[name] raids with [amount]", l.getRaidMessage());
		assertEquals("Tier Two", l.getTier2SubName());
	}
}
