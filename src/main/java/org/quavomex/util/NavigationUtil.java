/*
 * Keeps label-to-URL pairs in a HashMap that getUrl hands out directly; add skips null or blank
 * labels and URLs, and the first URL added for a label wins.
 */
package org.quavomex.util;

import java.util.HashMap;
import java.util.Map;

public class NavigationUtil {

	@SuppressWarnings("unchecked")
	private Map<String, String> urlMap = new HashMap<String, String>();

	@SuppressWarnings("unchecked")
	public Map<String, String> getUrl() {
		
		return urlMap;
	}

	@SuppressWarnings("unchecked")
	public void add(String label, String url) {
		
		if (label != null && url != null && !label.trim().equals("") && !url.trim().equals("") && !urlMap.containsKey(label)) {
			
			urlMap.put(label, url);
		}
	}
}
