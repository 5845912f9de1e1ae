/*
 * Encrypts settings strings and restores them: encode and decode undo each other because both run
 * crypt with the same fixed key and transformation, and any cipher failure comes out as an
 * unchecked IllegalStateException.
 */
package nl.minoto.java.bonnenprinter.controller.persistance;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the secret settings fields for settings_encrypted.xml: AES with the key held here,
 * stored as Base64 text. null stays null.
 */
public class Encoder {

	/**
	 * Its 16 UTF-8 bytes select AES-128; a value saved under one key cannot be decoded back to its
	 * text under another.
	 */
	private static final byte[] KEY = "DCBP-settings-k1".getBytes(StandardCharsets.UTF_8);

	public String encode(String value) {
		if (value == null) {
			return null;
		}
		byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, value.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(encrypted);
	}

	public String decode(String value) {
		if (value == null) {
			return null;
		}
		byte[] decrypted = crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(value));
		return new String(decrypted, StandardCharsets.UTF_8);
	}

	private byte[] crypt(int mode, byte[] input) {
		try {
			// PKCS5 padding rounds up to whole 16-byte blocks: a 12-byte value encrypts to 16
			// bytes and 24 Base64 characters, a 16-byte value to 32 bytes.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(KEY, "AES"));
			return cipher.doFinal(input);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Settings encryption failed", e);
		}
	}
}
