package nl.minoto.java.bonnenprinter.controller.persistance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

class PersistanceAccessTest {

	@Test
	void saveLeavesPlainValuesInCallersSettings() {
		new FileHandler();
		Settings settings = new Settings();
		settings.setPubsubAccesToken("token");

		new PersistanceAccess().saveToPersistance(settings);

		assertEquals("token", settings.getPubsubAccesToken());
	}
}
