/*
 * Turns lists and beans into json-lib JSONArray or JSONObject values, or their string form, by
 * passing them through the shared jsonConfig with a Date processor registered just before each
 * conversion. Overloads without rules reuse one DateJsonValueProcessor, while overloads with a
 * rules map build a BeanJsonValueProcessor from it. Exceptions are printed and swallowed, so the
 * string methods answer "" and the object methods answer null. The two XML methods use a fresh
 * XMLSerializer and never touch the shared config.
 */
package org.quavomex.util;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.xml.XMLSerializer;

import org.quavomex.json.processor.BeanJsonValueProcessor;
import org.quavomex.json.processor.DateJsonValueProcessor;

public class JsonUtil {

	/**
	 * One config is shared by every call. Each method registers its Date processor before
	 * converting, because the rules overloads replace the Date processor with their own. The
	 * methods that use it are synchronized, so no call sees another call's processor.
	 */
	private static JsonConfig jsonConfig = new JsonConfig();
	/**
	 * Built once with MILLISECONDS_STR and registered again by every overload without rules, which
	 * replaces any processor a rules call left in jsonConfig.
	 */
	private static DateJsonValueProcessor dateJsonValueProcessor = new DateJsonValueProcessor(DateJsonValueProcessor.MILLISECONDS_STR);

	@SuppressWarnings("unchecked")
	public static synchronized String convertToJsonString(List list) {

		String jsonString = "";

		try {

			// A null or empty list gives "" rather than "[]".
			if (list != null && list.size() > 0) {

				jsonConfig.registerJsonValueProcessor(Date.class, dateJsonValueProcessor);
				JSONArray jsonArray = JSONArray.fromObject(list, jsonConfig);
				jsonString = jsonArray.toString();
			}
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return jsonString;
	}

	@SuppressWarnings("unchecked")
	public static synchronized String convertToJsonString(Object obj) {

		String jsonString = "";

		try {

			if (obj != null) {

				jsonConfig.registerJsonValueProcessor(Date.class, dateJsonValueProcessor);
				JSONObject jsonObject = JSONObject.fromObject(obj, jsonConfig);
				jsonString = jsonObject.toString();
			}
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return jsonString;
	}

	@SuppressWarnings("unchecked")
	public static synchronized String convertToJsonString(Object obj, Map<String, String> rules) {

		String jsonString = "";

		try {

			if (obj != null) {

				// A new processor for each call wraps the caller's rules, and it stays registered
				// in jsonConfig until the next call registers another.
				BeanJsonValueProcessor beanJsonValueProcessor = new BeanJsonValueProcessor(rules);

				jsonConfig.registerJsonValueProcessor(Date.class, beanJsonValueProcessor);
				JSONObject jsonObject = JSONObject.fromObject(obj, jsonConfig);
				jsonString = jsonObject.toString();
			}
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return jsonString;
	}

	@SuppressWarnings("unchecked")
	public static synchronized JSONArray convertToJsonObject(List list) {

		JSONArray jsonArray = null;

		try {

			// Here a null or empty list gives null, not an empty JSONArray, so callers must check
			// for null.
			if (list != null && list.size() > 0) {

				jsonConfig.registerJsonValueProcessor(Date.class, dateJsonValueProcessor);

				jsonArray = JSONArray.fromObject(list, jsonConfig);
			}
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return jsonArray;
	}

	@SuppressWarnings("unchecked")
	public static synchronized JSONObject convertToJsonObject(Object obj) {

		JSONObject jsonObject = null;

		try {

			if (obj != null) {

				jsonConfig.registerJsonValueProcessor(Date.class, dateJsonValueProcessor);

				jsonObject = JSONObject.fromObject(obj, jsonConfig);
			}
		}
		catch (Exception ex) {
			
			ex.printStackTrace();
		}
		
		return jsonObject;
	}

	@SuppressWarnings("unchecked")
	public static synchronized JSONObject convertToJsonObject(Object obj, Map<String, String> rules) {

		JSONObject jsonObject = null;

		try {

			if (obj != null) {

				BeanJsonValueProcessor beanJsonValueProcessor = new BeanJsonValueProcessor(rules);

				jsonConfig.registerJsonValueProcessor(Date.class, beanJsonValueProcessor);

				jsonObject = JSONObject.fromObject(obj, jsonConfig);
			}
		}
		catch (Exception ex) {
			
			ex.printStackTrace();
		}
		
		return jsonObject;
	}

	/**
	 * Not synchronized, since it builds its own serializer and reads no shared state.
	 */
	public static String jsonToXml(JSONArray json) {
		
		String xmlStr = "";

		try {

			XMLSerializer xmlSerializer = new XMLSerializer();
			xmlStr = xmlSerializer.write(json);
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return xmlStr;
	}

	public static JSONArray xmlToJson(String xmlStr) {

		JSONArray jsonArray = null;

		try {

			XMLSerializer xmlSerializer = new XMLSerializer();
			// If the XML reads as something other than a JSONArray, the cast throws
			// ClassCastException, which is caught, so null comes back just as it does for
			// unparsable XML.
			jsonArray = (JSONArray) xmlSerializer.read(xmlStr);
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return jsonArray;
	}

}
