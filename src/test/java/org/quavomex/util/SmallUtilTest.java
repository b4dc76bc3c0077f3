/*
 * Covers several small helpers: list de-duplication, a label-to-URL navigation map, number checks,
 * string splitting, URL encoding, and recovering text that was decoded with the wrong charset.
 */
package org.quavomex.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.quavomex.util.converter.StringEncodingConverter;

public class SmallUtilTest {

	@Test
	public void listDuplicatesAreDropped() {
		// The order after de-duplication is not fixed, hence the sort. An empty input gives null,
		// not an empty list.
		List<String> names = ListUtil.dereplicate4Str(Arrays.asList("b", "a", "b"));
		Collections.sort(names);
		assertEquals(Arrays.asList("a", "b"), names);
		assertEquals(Arrays.asList(7), ListUtil.dereplicate4Integer(Arrays.asList(7, 7)));
		assertNull(ListUtil.dereplicate4Str(Collections.<String> emptyList()));
	}

	@Test
	public void navigationKeepsTheFirstUrlOfALabel() {
		NavigationUtil navigation = new NavigationUtil();
		// Only the first URL of a label is kept, and a blank label or a null URL adds nothing.
		navigation.add("Home", "/index");
		navigation.add("Home", "/other");
		navigation.add("", "/blank");
		navigation.add("Help", null);
		assertEquals(Collections.singletonMap("Home", "/index"), navigation.getUrl());
	}

	@Test
	public void numberChecks() {
		assertTrue(NumberUtil.isOddNumber(-3));
		assertFalse(NumberUtil.isOddNumber(4));
		assertTrue(NumberUtil.isEvenNumber(-4));
		assertFalse(NumberUtil.isEvenNumber(5));
		// Only digits pass, leading zeros included; a sign, a decimal point or blank text fail.
		assertTrue(NumberUtil.isNumber("0123"));
		assertFalse(NumberUtil.isNumber("-1"));
		assertFalse(NumberUtil.isNumber("1.5"));
		assertFalse(NumberUtil.isNumber(" "));
		// 1000 lies outside the -128..127 range that Integer.valueOf caches, so equal values in
		// separate objects must still match. Two nulls count as unequal.
		assertTrue(NumberUtil.equals(1000, Integer.valueOf(1000)));
		assertFalse(NumberUtil.equals(null, null));
	}

	@Test
	public void stringsSplitEncodeAndConvert() throws Exception {
		// Every character of the second argument is a delimiter. Pieces are trimmed and blank ones
		// are dropped, and empty input gives an empty array.
		assertEquals(Arrays.asList("a", "b", "c"), StringUtil.separate2List("a, ,b;c", ",;"));
		assertArrayEquals(new String[] { "x", "y" }, StringUtil.separate2Array(" x | y ", "|"));
		assertEquals(0, StringUtil.separate2Array("", ",").length);
		// Encoding follows HTML forms: a space becomes +, & becomes %26, and 中 becomes its three
		// UTF-8 bytes. A malformed escape decodes to empty text, and null encodes to empty text.
		assertEquals("a+b%26%E4%B8%AD", StringUtil.encodeString("a b&中"));
		assertEquals("a b&中", StringUtil.decodeString("a+b%26%E4%B8%AD"));
		assertEquals("", StringUtil.decodeString("%zz"));
		assertEquals("", StringUtil.encodeString(null));

		// Builds the text of 中文's UTF-8 bytes read as ISO-8859-1, which convert turns back into
		// 中文. An unknown charset name or null input gives an empty string.
		String misread = new String("中文".getBytes("UTF-8"), "ISO-8859-1");
		assertEquals("中文", StringEncodingConverter.convert(misread, StringEncodingConverter.UTF8));
		assertEquals("", StringEncodingConverter.convert(misread, "no-such-charset"));
		assertEquals("", StringEncodingConverter.convert(null, StringEncodingConverter.GBK));
	}
}
