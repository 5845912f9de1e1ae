/*
 * Saves settings holding two secret values through PersistanceAccess, then checks that the
 * encrypted settings file shows neither as plain text, that loading gives both back decoded, and
 * that an unset field stays null.
 */
package nl.minoto.java.bonnenprinter.controller.persistance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

class PersistanceAccessTest {

	@Test
	void secretsAreStoredEncryptedAndComeBackPlain() throws Exception {
		new FileHandler();
		Settings settings = new Settings();
		settings.setPubsubAccesToken("s3cret-token");
		settings.setStreamElementsJWT("s3cret-jwt");

		PersistanceAccess access = new PersistanceAccess();
		access.saveToPersistance(settings);

		// The caller's settings keep the plain values after a save.
		assertEquals("s3cret-token", settings.getPubsubAccesToken());
		String stored = Files.readString(Path.of("DCBP/Settings/settings_encrypted.xml"));
		// Both secret values share this prefix, so one check covers both.
		assertFalse(stored.contains("s3cret"));
		Settings loaded = access.loadFromPersistance();
		assertEquals("s3cret-token", loaded.getPubsubAccesToken());
		assertEquals("s3cret-jwt", loaded.getStreamElementsJWT());
		// An unset field must survive the round trip as null rather than as empty text.
		assertNull(loaded.getTwitchClientID());
	}
}
