/*
 * Checks BeanUtil's reflective helpers and JSON-to-bean conversion on a small bean, and
 * BinaryStreamUtil's Blob reading, including the null results for inputs they cannot handle.
 */
package org.quavomex.util;

import static org.junit.Assert.*;

import java.sql.Blob;

import javax.sql.rowset.serial.SerialBlob;

import org.junit.Test;

public class BeanUtilTest {

	public static class Account {
		private String owner;

		public String getOwner() {
			return owner;
		}

		public void setOwner(String owner) {
			this.owner = owner;
		}
	}

	@Test
	public void beanChecksAndJsonToBean() {
		assertTrue(BeanUtil.getInstance(Account.class) instanceof Account);
		// Blob is an interface and cannot be instantiated, so getInstance returns null instead of
		// throwing.
		assertNull(BeanUtil.getInstance(Blob.class));
		assertTrue(BeanUtil.isBeansField(Account.class, "owner"));
		assertFalse(BeanUtil.isBeansField(Account.class, "balance"));
		assertFalse(BeanUtil.isBeansField(Account.class, null));
		assertTrue(BeanUtil.isBeansMethod(Account.class, "setOwner", new Class[] { String.class }));
		// A null parameter-type array stands for a method with no parameters.
		assertTrue(BeanUtil.isBeansMethod(Account.class, "getOwner", null));
		// Parameter types must match: setOwner takes a String, so an Integer signature is not
		// found.
		assertFalse(BeanUtil.isBeansMethod(Account.class, "setOwner", new Class[] { Integer.class }));
		assertEquals("ann", ((Account) BeanUtil.jsonToObject("{\"owner\":\"ann\"}", Account.class)).getOwner());
		// Text that is not JSON gives null.
		assertNull(BeanUtil.jsonToObject("not json", Account.class));
	}

	@Test
	public void blobToBytes() throws Exception {
		byte[] bytes = { 9, 8, 7, 0, -1 };
		assertArrayEquals(bytes, BinaryStreamUtil.blobToBytes(new SerialBlob(bytes)));
		// A null Blob gives null rather than an empty array.
		assertNull(BinaryStreamUtil.blobToBytes(null));
	}
}
