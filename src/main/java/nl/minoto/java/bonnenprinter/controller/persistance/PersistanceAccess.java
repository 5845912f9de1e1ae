/*
 * Loads and saves the application Settings as XML through JAXB, wrapped in SettingsWrapper, in one
 * fixed file. Five credential fields go through Encoder before writing and back through it after
 * reading, so the file holds encoded values and callers hold plain ones. Every call builds a new
 * JAXBContext, and errors are printed rather than thrown.
 */
package nl.minoto.java.bonnenprinter.controller.persistance;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;

import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

public class PersistanceAccess{
	
	private Encoder encoder = new Encoder();
	/**
	 * Resolved once per instance; load and save both use this same file.
	 */
	private File file = FileHandler.osFriendly("DCBP\\Settings\\settings_encrypted.xml");
	
	public PersistanceAccess() {}
	
	
	/**
	 * Returns the decoded Settings, or null when the file can't be read or parsed, so callers must
	 * check for null.
	 */
	public Settings loadFromPersistance() {
		System.out.println("Settings -> Loading Settings");
		
		
		try {
			JAXBContext c = JAXBContext.newInstance(SettingsWrapper.class);
			Unmarshaller m = c.createUnmarshaller();
			SettingsWrapper w = (SettingsWrapper) m.unmarshal(file);


			Settings settings = w.getSettings();
			decodePasswords(settings);



			return settings;
		} catch (JAXBException e) {
			System.err.println("Can't Load " + file.getAbsolutePath());
			e.printStackTrace();
			return null;
		}
		
		

	}

	public void saveToPersistance(Settings settings) {
		System.out.println("Settings -> Saving Settings");

		// A JAXBException is only printed; the method returns normally, and the caller can't tell
		// that the write failed.
		try {
			JAXBContext c = JAXBContext.newInstance(SettingsWrapper.class);
			Marshaller m = c.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);


			SettingsWrapper w = new SettingsWrapper();

			// Encodes in place on the caller's object for writing, then decodes it again, also when
			// writing fails, so the caller keeps the plain values.
			encodePasswords(settings);
			w.setSettings(settings);
			try {
				m.marshal(w, file);
			} finally {
				decodePasswords(settings);
			}

		} catch (JAXBException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Rewrites the five fields in place, in the same order as encodePasswords. Console example:
	 * after the header line, the six appendLog calls print eighteen dashes, and "Decoding
	 * Successfull!" follows on that same line.
	 */
	private void decodePasswords(Settings settings) {
		log("Decoding Passwords.");
		appendLog();
		String twitchClientID = settings.getTwitchClientID();
		settings.setTwitchClientID(encoder.decode(twitchClientID));

		appendLog();
		String twitchSecret = settings.getTwitchSecretID();
		settings.setTwitchSecretID(encoder.decode(twitchSecret));

		appendLog();
		String twitchAccessToken = settings.getPubsubAccesToken();
		settings.setPubsubAccesToken(encoder.decode(twitchAccessToken));
		

		appendLog();
		String streamlabsToken = settings.getStreamLabsSocketToken();
		settings.setStreamLabsSocketToken(encoder.decode(streamlabsToken));
		
		appendLog();
		String streamElementsToken = settings.getStreamElementsJWT();
		settings.setStreamElementsJWT(encoder.decode(streamElementsToken));
		
		appendLog();
		log("Decoding Successfull!");
	}
	
	private void encodePasswords(Settings settings) {
		log("Encoding Passwords.");
		appendLog();
		String twitchClientID = settings.getTwitchClientID();
		
		settings.setTwitchClientID(encoder.encode(twitchClientID));

		appendLog();
		String twitchSecret = settings.getTwitchSecretID();
		settings.setTwitchSecretID(encoder.encode(twitchSecret));

		appendLog();
		String twitchAccessToken = settings.getPubsubAccesToken();
		settings.setPubsubAccesToken(encoder.encode(twitchAccessToken));
		
		appendLog();
		String streamlabsToken = settings.getStreamLabsSocketToken();
		settings.setStreamLabsSocketToken(encoder.encode(streamlabsToken));
		
		appendLog();
		String streamElementsToken = settings.getStreamElementsJWT();
		settings.setStreamElementsJWT(encoder.encode(streamElementsToken));
		
		appendLog();
		log("Encoding Successfull!");
	}
	
	/**
	 * Uses print, not println, so the dashes pile up on one line until the next log call ends it.
	 */
	private void appendLog() {
		System.out.print("---");
	}

	private void log(String msg) {
		System.out.println(msg);
	}

}
