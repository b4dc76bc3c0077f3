/*
 * Checks the exact JSON text produced by ExtDataGridUtil, ExtComboUtil, ExtFormUtil and
 * ExtTreeUtil, and how grid and tree parameters are read from a mock request. The expected strings
 * show two output styles: object lists serialized compactly with properties in alphabetical order,
 * and empty results or form wrappers written with spaces around colons and braces.
 */
package org.quavomex.extjs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ExtJsTest {

	/**
	 * Bean with only getters, enough for the JSON writers; its Date is written as the epoch
	 * milliseconds in a quoted string.
	 */
	public static class Row {
		private String name;
		private Date created;

		public Row(String name, Date created) {
			this.name = name;
			this.created = created;
		}

		public String getName() {
			return name;
		}

		public Date getCreated() {
			return created;
		}
	}

	/**
	 * Builds a fully filled node; target is set only when a url is given, and sort reuses the id.
	 */
	private static ExtTreeNode node(String id, String url, boolean leaf) {
		ExtTreeNode node = new ExtTreeNode();
		node.setId(id);
		node.setText("Node " + id);
		node.setUrl(url);
		node.setTarget(url == null ? null : "main");
		node.setCls("folder");
		node.setLeaf(leaf);
		node.setSort(id);
		return node;
	}

	@Test
	public void dataGridJsonAndPagingParameters() {
		List<Row> rows = Collections.singletonList(new Row("ann", new Date(1300000000000L)));
		// Default keys are totalCount and entities; the count is quoted, and created comes before
		// name because properties are ordered alphabetically.
		assertEquals("{\"totalCount\":\"42\",\"entities\":[{\"created\":\"1300000000000\",\"name\":\"ann\"}]}",
				ExtDataGridUtil.getJsonValue(42, rows));
		assertEquals("{\"total\":\"7\",\"rows\":[{\"created\":\"1300000000000\",\"name\":\"ann\"}]}",
				ExtDataGridUtil.getJsonValue(7, rows, "total", "rows"));
		// A null list reports a count of 0 whatever count was passed, here 5, and uses the spaced
		// empty form.
		assertEquals("{ \"totalCount\" : \"0\", \"entities\" : [  ] }", ExtDataGridUtil.getJsonValue(5, null));
		assertEquals("{ \"total\" : \"0\", \"rows\" : [  ] }",
				ExtDataGridUtil.getJsonValue(5, new ArrayList<Row>(), "total", "rows"));

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("start", "20");
		request.setParameter("limit", "10");
		request.setParameter("sort", "name");
		request.setParameter("dir", "ASC");
		// start maps to startIndex and limit to endIndex, so 20 and 10 mean rows from 20, ten at a
		// time.
		ExtDataGridParam param = ExtDataGridUtil.getExtDataGridParam(request);
		assertEquals(20, param.getStartIndex());
		assertEquals(10, param.getEndIndex());
		assertEquals("name", param.getSorterProperty());
		assertEquals("ASC", param.getSorterDirection());
		request.setParameter("limit", "ten");
		// A limit that is not a number, or missing as below, gives null instead of a partly filled
		// object.
		assertNull(ExtDataGridUtil.getExtDataGridParam(request));
		request.removeParameter("limit");
		assertNull(ExtDataGridUtil.getExtDataGridParam(request));
	}

	@Test
	public void comboJson() {
		ExtComboItem hk = new ExtComboItem();
		hk.setValue("HK");
		hk.setText("Hong Kong");
		ExtComboItem mo = new ExtComboItem();
		mo.setValue("MO");
		mo.setText("Macau");
		// The count is the list size, and each item lists text before value.
		assertEquals("{ \"totalCount\" : \"2\", \"items\" : [{\"text\":\"Hong Kong\",\"value\":\"HK\"},"
				+ "{\"text\":\"Macau\",\"value\":\"MO\"}] }", ExtComboUtil.getJsonValue(Arrays.asList(hk, mo)));
		assertEquals("{ \"totalCount\" : \"0\", \"items\" : [  ] }",
				ExtComboUtil.getJsonValue(new ArrayList<ExtComboItem>()));
	}

	@Test
	public void formJson() {
		// Success puts the message in msg next to an empty errors object; failure moves it inside
		// errors, as the next case shows.
		assertEquals("{ \"success\" : true, \"errors\" : {  }, \"msg\" : \"saved\" }",
				ExtFormUtil.getJsonValue(ExtFormUtil.SUCCESS, "saved"));
		assertEquals("{ \"success\" : false, \"errors\" : { \"msg\" : \"failed\" } }",
				ExtFormUtil.getJsonValue(ExtFormUtil.FAILURE, "failed"));
		// Quotes and newlines in the message are escaped so the JSON stays valid.
		assertEquals("{ \"success\" : false, \"errors\" : { \"msg\" : \"say \\\"no\\\"\\n\" } }",
				ExtFormUtil.getJsonValue(ExtFormUtil.FAILURE, "say \"no\"\n"));

		Row row = new Row("ann", new Date(1300000000000L));
		assertEquals("{ \"success\" : true, \"data\" : {\"created\":\"1300000000000\",\"name\":\"ann\"} }",
				ExtFormUtil.getObjectJsonValue(row, ExtFormUtil.SUCCESS, null));
		Map<String, String> rules = new HashMap<String, String>();
		rules.put("created", "yyyy");
		// The rules map a property name to a date pattern, so created is written with yyyy instead
		// of as milliseconds.
		assertEquals("{ \"success\" : true, \"data\" : {\"created\":\"2011\",\"name\":\"ann\"} }",
				ExtFormUtil.getObjectJsonValue(row, ExtFormUtil.SUCCESS, null, rules));
		// Failure drops the data object and reports the message as errorMessage, even though rules
		// were given.
		assertEquals("{ \"success\" : false, \"errorMessage\" : \"bad\" }",
				ExtFormUtil.getObjectJsonValue(row, ExtFormUtil.FAILURE, "bad", rules));
		// A null object gives an empty string instead of JSON.
		assertEquals("", ExtFormUtil.getObjectJsonValue(null, ExtFormUtil.FAILURE, "bad"));
	}

	@Test
	public void treeJsonAndParameters() {
		List<ExtTreeNode> nodes = Arrays.asList(node("1", "page.html", false), node("2", null, true));
		JSONArray tree = ExtTreeUtil.getExtTreeJson(nodes);
		// Node 2 has no url, so href and hrefTarget are absent, while leaf stays a JSON boolean
		// and sort appears as customSort.
		assertEquals("[{\"id\":\"1\",\"text\":\"Node 1\",\"href\":\"page.html\",\"hrefTarget\":\"main\","
				+ "\"cls\":\"folder\",\"leaf\":false,\"customSort\":\"1\"},"
				+ "{\"id\":\"2\",\"text\":\"Node 2\",\"cls\":\"folder\",\"leaf\":true,\"customSort\":\"2\"}]",
				tree.toString());
		JSONArray checkTree = ExtTreeUtil.getExtCheckTreeJson(nodes);
		// The check-tree form adds checked false to each node but keeps the other keys.
		assertFalse(checkTree.getJSONObject(1).getBoolean("checked"));
		assertEquals("page.html", checkTree.getJSONObject(0).getString("href"));
		assertTrue(ExtTreeUtil.getExtTreeJson(null).isEmpty());

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("node", "root");
		request.setParameter("sort", "asc");
		ExtTreeParam param = ExtTreeUtil.getExtTreeParam(request);
		assertEquals("root", param.getNode());
		assertEquals("asc", param.getSort());
		request.removeParameter("node");
		// Without the node parameter the tree parameters come back null.
		assertNull(ExtTreeUtil.getExtTreeParam(request));
	}
}
