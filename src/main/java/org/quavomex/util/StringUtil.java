/*
 * Splits text into trimmed, non-blank tokens as a list or array, and URL-encodes or decodes text
 * in UTF-8, where blank input, a blank result or any exception gives "".
 */
package org.quavomex.util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StringUtil {

	public static List<String> separate2List(String source, String delimiters) {

		String str = null;
		// Each character of delimiters is a separator and empty runs are skipped: "a, b,,c" split
		// on "," yields "a", " b", "c", trimmed below to a, b, c.
		StringTokenizer tokenizer = new StringTokenizer(source, delimiters);
		List<String> stringList = new ArrayList<String>();

		while (tokenizer.hasMoreTokens()) {

			str = tokenizer.nextToken();

			if (str != null && !str.trim().equals("")) {

				stringList.add(str.trim());
			}
		}

		return stringList;
	}

	public static String[] separate2Array(String source, String delimiters) {

		// No tokens gives an empty array, never null.
		String[] array = {};

		List<String> stringList = StringUtil.separate2List(source, delimiters);

		if (stringList != null && stringList.size() > 0) {

			array = stringList.toArray(new String[] {});
		}

		return array;
	}

	public static String encodeString(String str) {

		try {

			if (str == null || str.trim().equals("")) {

				return "";
			}

			// Form encoding turns "a b&c" into "a+b%26c".
			String encodeString = URLEncoder.encode(str, "UTF-8");

			if (encodeString == null || encodeString.trim().equals("")) {

				return "";
			}

			return encodeString;
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return "";
	}

	public static String decodeString(String str) {

		try {

			if (str == null || str.trim().equals("")) {

				return "";
			}

			// A malformed % escape throws IllegalArgumentException, caught below, so "" comes
			// back.
			String decodeString = URLDecoder.decode(str, "UTF-8");

			// A result of only whitespace, such as "+" decoding to " ", also gives "".
			if (decodeString == null || decodeString.trim().equals("")) {

				return "";
			}

			return decodeString;
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return "";
	}

}
