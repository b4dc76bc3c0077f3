/*
 * Removes duplicates from String or Integer lists by copying them through a HashSet, so the result
 * follows hash order rather than input order; a null or empty list gives null.
 */
package org.quavomex.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListUtil {

	public static List<String> dereplicate4Str(List<String> list) {

		List<String> newList = null;

		try {

			if (list != null && list.size() > 0) {

				Set set = new HashSet(list);
				newList = new ArrayList<String>(set);
			}
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return newList;
	}

	public static List<Integer> dereplicate4Integer(List<Integer> list) {

		List<Integer> newList = null;

		try {

			if (list != null && list.size() > 0) {

				Set set = new HashSet(list);
				newList = new ArrayList<Integer>(set);
			}
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return newList;
	}
}
