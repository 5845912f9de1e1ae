package nl.minoto.java.bonnenprinter.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;

class SettingsDialogTest {

	@Test
	void setSettingsTakesStoredCustomLogo() {
		Settings settings = new Settings();
		settings.setCustomAvatarLogoLocation("DCBP\\Images\\avatar.png");
		SettingsDialog dialog = new SettingsDialog(null);

		dialog.setSettings(settings, new Labels());

		assertEquals("DCBP\\Images\\avatar.png", dialog.getCustomLogoLocation());
	}
}
