/*
 * Small checks on ints and strings: parity, an all-digit test, and an Integer comparison that
 * tolerates null.
 */
package org.quavomex.util;

public class NumberUtil {

	public static boolean isOddNumber(int number) {

		try {

			// A negative odd number gives -1 here, not 0, so it still counts as odd.
			if (number % 2 == 0) {

				return false;
			}

			return true;
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return false;
	}

	public static boolean isEvenNumber(int number) {

		try {

			if (number % 2 != 0) {

				return false;
			}

			return true;
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return false;
	}

	public static boolean isNumber(String str) {

		// Only unsigned digit strings pass, so "-5" and "1.5" are false.
		if (str != null && !str.trim().equals("") && str.matches("[0-9]*")) {

			return true;
		}

		return false;
	}

	/**
	 * Two nulls give false, not true.
	 */
	public static boolean equals(Integer num1, Integer num2) {

		if (num1 != null && num2 != null) {

			if (num1.intValue() == num2.intValue()) {

				return true;
			}
			else {

				return false;
			}
		}

		return false;
	}
	
}
