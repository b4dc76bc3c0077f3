/*
 * Checks how JsonUtil turns beans and lists into JSON and how it round-trips a JSON array through
 * XML. Dates come out as millisecond strings unless a per-call map of property name to date
 * pattern says otherwise. One test runs calls with and without such a map on two threads to show
 * that one call's patterns never reach another.
 */
package org.quavomex.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;

import org.junit.Test;

public class JsonUtilTest {

	/**
	 * Both dates are the same fixed instant, so the expected strings never depend on the clock.
	 */
	public static class Event {
		private String title = "launch";
		private Date start = new Date(1300000000000L);
		private Date end = new Date(1300000000000L);

		public String getTitle() {
			return title;
		}

		public Date getStart() {
			return start;
		}

		public Date getEnd() {
			return end;
		}
	}

	@Test
	public void beansAndListsToJsonWithDates() {
		// Keys appear in alphabetical order, and each date becomes its millisecond value as a
		// quoted string.
		String event = "{\"end\":\"1300000000000\",\"start\":\"1300000000000\",\"title\":\"launch\"}";
		assertEquals(event, JsonUtil.convertToJsonString(new Event()));
		assertEquals("[" + event + "]", JsonUtil.convertToJsonString(Collections.singletonList(new Event())));
		assertEquals("[" + event + "]", JsonUtil.convertToJsonObject(Arrays.asList(new Event())).toString());
		assertEquals(event, JsonUtil.convertToJsonObject(new Event()).toString());

		Map<String, String> rules = new HashMap<String, String>();
		rules.put("start", "yyyy");
		// Splitting on quotes gives {, end, :, the millis, a comma, start, :, and then the start
		// value at index 7. 1300000000000 ms falls in March 2011, so the pattern yyyy yields 2011.
		assertEquals("2011", JsonUtil.convertToJsonString(new Event(), rules).split("\"")[7]);
		assertEquals("1300000000000", JsonUtil.convertToJsonObject(new Event(), rules).getString("end"));
		assertEquals("2011", JsonUtil.convertToJsonObject(new Event(), rules).getString("start"));
		// the rules stay with the call that gave them
		assertEquals(event, JsonUtil.convertToJsonString(new Event()));

		// An empty list gives an empty string rather than [], and a null bean gives null.
		assertEquals("", JsonUtil.convertToJsonString(Collections.emptyList()));
		assertNull(JsonUtil.convertToJsonObject((Object) null));
	}

	@Test
	public void concurrentCallsKeepTheirOwnDateRules() throws Exception {
		final Map<String, String> rules = new HashMap<String, String>();
		rules.put("start", "yyyy");
		// This thread applies the yyyy rule while the main thread converts without rules; if the
		// rules leaked between calls, some start values read there would be 2011.
		Thread withRules = new Thread() {
			public void run() {
				for (int i = 0; i < 3000; i++) {
					JsonUtil.convertToJsonObject(new Event(), rules);
				}
			}
		};
		withRules.start();
		try {
			for (int i = 0; i < 3000; i++) {
				assertEquals("1300000000000", JsonUtil.convertToJsonObject(new Event()).getString("start"));
			}
		} finally {
			// The join runs even after a failed assertion, so the thread never outlives the test.
			withRules.join();
		}
	}

	@Test
	public void jsonArrayToXmlAndBack() {
		JSONArray array = JSONArray.fromObject("[\"red\",\"green\"]");
		String xml = JsonUtil.jsonToXml(array);
		// Each array element becomes an e element with a type attribute. The xml string doubles as
		// the failure message, so a mismatch shows the actual output.
		assertTrue(xml, xml.contains("<e type=\"string\">red</e><e type=\"string\">green</e>"));
		assertEquals(array, JsonUtil.xmlToJson(xml));
		// XML of an object instead of an array gives null.
		assertNull(JsonUtil.xmlToJson("<o><name>x</name></o>"));
	}
}
