/*
 * Exercises QRCoder against files in a fresh temporary folder per test. Codes written by
 * generateWebsiteQRCode and encode must decode back to their exact text, blank text or paths must
 * produce no file, and decode must return an empty string for anything it cannot read.
 */
package org.quavomex.barcode;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QRCoderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Resolves a name inside the rule's folder, so every written file is removed after the test.
	 */
	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	@Test
	public void writtenCodesDecodeToTheirText() {
		QRCoder.generateWebsiteQRCode("https://www.example.org/q?id=7", path("site.png"), 200, 200);
		assertEquals("https://www.example.org/q?id=7", QRCoder.decode(path("site.png")));
		// The non-ASCII character checks that text survives the character handling of both encode
		// and decode.
		QRCoder.encode("Order 42 / Café", path("code.png"), 240, 240);
		assertEquals("Order 42 / Café", QRCoder.decode(path("code.png")));
	}

	@Test
	public void blankInputWritesNothingAndUnreadableImagesGiveEmptyText() throws Exception {
		QRCoder.generateWebsiteQRCode(" ", path("blank1.png"), 200, 200);
		QRCoder.encode("text", " ", 200, 200);
		QRCoder.encode("", path("blank2.png"), 200, 200);
		// An empty folder proves none of the three blank inputs wrote a file, including the one
		// whose path is just a space.
		assertEquals(0, folder.getRoot().list().length);

		assertEquals("", QRCoder.decode(path("missing.png")));
		assertEquals("", QRCoder.decode(""));
		File white = new File(path("white.png"));
		BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
		// Filling the whole image leaves a plain picture with no code in it, so decode finds
		// nothing.
		image.getGraphics().fillRect(0, 0, 50, 50);
		ImageIO.write(image, "png", white);
		assertEquals("", QRCoder.decode(white.getPath()));
	}
}
