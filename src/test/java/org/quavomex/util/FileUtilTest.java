/*
 * Exercises FileUtil's path-string operations in a fresh TemporaryFolder for each test. Each test
 * chains its calls so that later steps read back what earlier ones created, copied or moved. Paths
 * are joined by concatenation onto root(), which ends in a slash, so every directory argument
 * given here ends in one too. The tests pin the boolean results of repeated creation and removal,
 * and check that a move whose target is taken leaves the source where it was.
 */
package org.quavomex.util;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The rule makes a different folder for every test and deletes it afterwards. The trailing
	 * slash lets paths be built by plain concatenation.
	 */
	private String root() {
		return folder.getRoot().getPath() + "/";
	}

	/**
	 * Uses the platform default charset; only ASCII text is passed, so the bytes are the same
	 * under any default.
	 */
	private static byte[] bytes(String text) {
		return text.getBytes();
	}

	@Test
	public void createWriteCopyMoveAndRemoveFiles() {
		// The first call also creates the missing directory a/. A second call on the same file
		// gives false, and so does a blank file name.
		assertTrue(FileUtil.createFile(root() + "a/", "one.txt"));
		assertFalse(FileUtil.createFile(root() + "a/", "one.txt"));
		assertFalse(FileUtil.createFile(root() + "a/", " "));
		// The length argument matches the content, five bytes for "first", and readFile must give
		// back exactly those bytes.
		FileUtil.writeToFile(new File(root() + "a/one.txt"), bytes("first"), 5);
		assertArrayEquals(bytes("first"), FileUtil.readFile(root() + "a/one.txt"));

		assertTrue(FileUtil.createDirectory(root() + "b"));
		assertFalse(FileUtil.createDirectory(root() + "b"));
		// The two-argument copy keeps the source name (b/one.txt), while the three-argument form
		// names the copy two.txt.
		FileUtil.copyFile(root() + "a/one.txt", root() + "b/");
		FileUtil.copyFile(root() + "a/one.txt", root() + "b/", "two.txt");
		assertArrayEquals(bytes("first"), FileUtil.readFile(root() + "b/one.txt"));
		assertArrayEquals(bytes("first"), FileUtil.readFile(root() + "b/two.txt"));

		// A move deletes the source, as the next assertion checks; the two-argument form then
		// keeps the name three.txt.
		FileUtil.moveFile(root() + "b/two.txt", root() + "a/", "three.txt");
		assertFalse(new File(root() + "b/two.txt").exists());
		assertArrayEquals(bytes("first"), FileUtil.readFile(root() + "a/three.txt"));
		FileUtil.moveFile(root() + "a/three.txt", root() + "b/");
		assertTrue(new File(root() + "b/three.txt").exists());

		// Removal reports true only while the file exists, so the repeat call gives false.
		assertTrue(FileUtil.removeFile(root() + "b/three.txt"));
		assertFalse(FileUtil.removeFile(root() + "b/three.txt"));
	}

	@Test
	public void copyMoveAndRemoveDirectoryTrees() {
		// createFile makes the nested src/sub/ on the way, just as it made a/ above.
		FileUtil.createFile(root() + "src/sub/", "deep.txt");
		FileUtil.writeToFile(new File(root() + "src/sub/deep.txt"), bytes("deep"), 4);
		FileUtil.createFile(root() + "src/", "top.txt");
		FileUtil.createDirectory(root() + "dest");

		// Without a name the tree lands under its own name, dest/src; with one it becomes
		// dest/copy, and the nested file is copied in both cases.
		FileUtil.copyDirectory(root() + "src", root() + "dest/");
		assertArrayEquals(bytes("deep"), FileUtil.readFile(root() + "dest/src/sub/deep.txt"));
		assertTrue(new File(root() + "dest/src/top.txt").isFile());
		FileUtil.copyDirectory(root() + "src", root() + "dest/", "copy");
		assertArrayEquals(bytes("deep"), FileUtil.readFile(root() + "dest/copy/sub/deep.txt"));

		// A move with a new name deletes src; moving dest/moved to the root then keeps the name
		// moved.
		FileUtil.moveDirectory(root() + "src", root() + "dest/", "moved");
		assertFalse(new File(root() + "src").exists());
		assertArrayEquals(bytes("deep"), FileUtil.readFile(root() + "dest/moved/sub/deep.txt"));
		FileUtil.moveDirectory(root() + "dest/moved", root());
		assertTrue(new File(root() + "moved/top.txt").isFile());

		// dest still holds src and copy, so this deletes a non-empty tree; once dest is gone the
		// call gives false.
		assertTrue(FileUtil.removeDirectory(root() + "dest"));
		assertFalse(new File(root() + "dest").exists());
		assertFalse(FileUtil.removeDirectory(root() + "dest"));
	}

	@Test
	public void moveKeepsTheSourceWhenTheCopyFails() {
		// The two same.txt files hold different bytes, so the test can tell whether either one was
		// overwritten.
		FileUtil.createFile(root() + "a/", "same.txt");
		FileUtil.writeToFile(new File(root() + "a/same.txt"), bytes("new"), 3);
		FileUtil.createFile(root() + "b/", "same.txt");
		FileUtil.writeToFile(new File(root() + "b/same.txt"), bytes("old"), 3);
		// b/same.txt already exists, so the move must neither overwrite it nor delete the source.
		FileUtil.moveFile(root() + "a/same.txt", root() + "b/");
		assertArrayEquals(bytes("new"), FileUtil.readFile(root() + "a/same.txt"));
		assertArrayEquals(bytes("old"), FileUtil.readFile(root() + "b/same.txt"));

		// Creating b/a makes the move into b/ collide, and a move to the root under the name b
		// collides with b itself; a/same.txt survives both.
		FileUtil.createDirectory(root() + "b/a");
		FileUtil.moveDirectory(root() + "a", root() + "b/");
		assertArrayEquals(bytes("new"), FileUtil.readFile(root() + "a/same.txt"));
		FileUtil.moveDirectory(root() + "a", root(), "b");
		assertArrayEquals(bytes("new"), FileUtil.readFile(root() + "a/same.txt"));
	}

	@Test
	public void extensionAndSize() {
		// Only the text from the last dot counts, so a.tar.gz gives .gz. A name without a dot and
		// null both give an empty string.
		assertEquals(".gz", FileUtil.getExtensionFileType(new File("a.tar.gz")));
		assertEquals("", FileUtil.getExtensionFileType(new File("README")));
		assertEquals("", FileUtil.getExtensionFileType(null));

		File big = new File(root() + "big.bin");
		// 1572864 bytes is 1.5 × 1024 × 1024, so the size in megabytes is exactly 1.5. In
		// gigabytes the raw ratio is about 0.0015, yet exactly 0.0 is expected; a missing file
		// also gives 0.0.
		FileUtil.writeToFile(big, new byte[1572864], 1572864);
		assertEquals(1.5, FileUtil.getFileSize(big.getPath(), FileUtil.MEGABYTE), 0.0);
		assertEquals(0.0, FileUtil.getFileSize(big.getPath(), FileUtil.GIGABYTE), 0.0);
		assertEquals(0.0, FileUtil.getFileSize(root() + "none.bin", FileUtil.MEGABYTE), 0.0);
	}
}
