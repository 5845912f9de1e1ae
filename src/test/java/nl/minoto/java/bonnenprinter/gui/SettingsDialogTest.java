package nl.minoto.java.bonnenprinter.gui;

import static nl.minoto.java.bonnenprinter.gui.Components.keepSaved;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

class SettingsDialogTest {

	@Test
	void okKeepsStoredCustomLogoAndPaperType() {
		Settings settings = new Settings();
		settings.setPrinterName("PDF"); // the cups-pdf queue; with no printer the dialog wants a MainFrame
		settings.setCustomAvatarLogoLocation("DCBP\\Images\\avatar.png");
		settings.setPaperType("a6");
		Object[] saved = new Object[2];
		SettingsDialog dialog = new SettingsDialog(new JFrame());
		dialog.setSettingsEventListener(keepSaved(saved));
		dialog.setSettings(settings, new Labels());

		dialog.saveSettingsAndLabels();

		assertEquals("DCBP\\Images\\avatar.png", ((Settings) saved[0]).getCustomAvatarLogoLocation());
		assertEquals("a6", ((Settings) saved[0]).getPaperType());
	}
}
