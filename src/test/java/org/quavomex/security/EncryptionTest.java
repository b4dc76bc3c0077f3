/*
 * Checks BASE64Encryption's line layout and round trips for text and bytes, SHAEncryption's
 * lowercase hex SHA-1 output, and the empty results for blank or null input.
 */
package org.quavomex.security;

import static org.junit.Assert.*;

import org.junit.Test;
import org.quavomex.security.encryption.BASE64Encryption;
import org.quavomex.security.encryption.SHAEncryption;

public class EncryptionTest {

	@Test
	public void base64RoundTripsInLinesOf76() {
		String text = "The quick brown fox jumps over the lazy dog, then naps by the river bank until dusk.!!!";
		String encrypted = BASE64Encryption.encrypt(text);
		// The 87-byte text encodes to 116 characters with no padding, split into a 76-character
		// line and a 40-character line, each ended by a newline.
		assertTrue(encrypted, encrypted.matches("[A-Za-z0-9+/]{76}\n[A-Za-z0-9+/]{40}\n"));
		assertEquals(text, BASE64Encryption.decrypt(encrypted));

		byte[] bytes = { 0, 1, (byte) 0xFE, (byte) 0xFF, 64 };
		byte[] encryptedBytes = BASE64Encryption.encrypt(bytes);
		// Five bytes need one = of padding to fill eight characters, followed by the line's
		// newline.
		assertEquals("AAH+/0A=\n", new String(encryptedBytes));
		assertArrayEquals(bytes, BASE64Encryption.decrypt(encryptedBytes));

		// A blank string encodes to an empty string rather than to the Base64 of a space.
		assertEquals("", BASE64Encryption.encrypt(" "));
		assertEquals("", BASE64Encryption.decrypt((String) null));
	}

	@Test
	public void shaGivesHexSha1() {
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SHAEncryption.encrypt("abc"));
		assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", SHAEncryption.encrypt(""));
		assertEquals("", SHAEncryption.encrypt(null));
	}
}
