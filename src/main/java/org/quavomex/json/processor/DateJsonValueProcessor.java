/*
 * json-lib value processor that turns Dates into strings in one of two modes chosen at
 * construction. FORMATED_DATE_STR formats with dateFormat, which is yyyy-MM-dd unless given;
 * MILLISECONDS_STR writes epoch milliseconds. Both the single-value and the array hook switch on
 * processingType, and a type other than 0 or 1 makes them return null.
 */
package org.quavomex.json.processor;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

public class DateJsonValueProcessor implements JsonValueProcessor {

    //================================================================================
    // Constants
    //================================================================================
	// 转化为格式化的时间字符串
	public static final Integer FORMATED_DATE_STR = new Integer(0);

	// 转化为毫秒
	public static final Integer MILLISECONDS_STR = new Integer(1);

	//================================================================================
	// Variables	
	//================================================================================
	/**
	 * 处理类型
	 */
	private Integer processingType = FORMATED_DATE_STR;

	/**
	 * 日期格式
	 */
	private String dateFormat = "yyyy-MM-dd";

	/**
	 * Default Constructor
	 */
	public DateJsonValueProcessor() {	}

	/**
	 * 构造函数
	 * 
	 * @param dateFormat 日期格式
	 */
	public DateJsonValueProcessor(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	/**
	 * 构造函数
	 * 
	 * @param processingType 处理类型
	 */
	public DateJsonValueProcessor(Integer processingType) {
		this.processingType = processingType;
	}

	@Override
	public Object processArrayValue(Object array, JsonConfig jsonConfig) {

		// Compares int values rather than references, so any Integer equal to 0 selects this
		// branch; input that is neither Date[] nor Date yields an empty String array.
		if (this.processingType.intValue() == FORMATED_DATE_STR.intValue()) {

			String[] obj = {};

			if (array != null) {
				if (array instanceof Date[]) {
					SimpleDateFormat dateFormater = new SimpleDateFormat(
							this.dateFormat);

					Date[] dates = (Date[]) array;
					obj = new String[dates.length];

					for (int i = 0; i < dates.length; i++) {

						// Null elements stay null, so the result has the same length as the input.
						obj[i] = dates[i] == null ? null : dateFormater.format(dates[i]);

					}
				}

				// A lone Date reaching the array hook is handled too and returns one string, not
				// an array.
				if (array instanceof Date) {

					SimpleDateFormat dateFormater = new SimpleDateFormat(
							this.dateFormat);

					return dateFormater.format((Date) array);
				}

			}
			return obj;
		}

		if (this.processingType.intValue() == MILLISECONDS_STR.intValue()) {

			String[] obj = {};

			if (array != null) {
				if (array instanceof Date[]) {
					Date[] dates = (Date[]) array;
					obj = new String[dates.length];
					for (int i = 0; i < dates.length; i++) {
						// E.g. a Date 1500 ms after the epoch becomes "1500".
						obj[i] = dates[i] == null ? null : String.valueOf(dates[i].getTime());
					}
				}

				if (array instanceof Date) {

					return String.valueOf(((Date) array).getTime());
				}

			}

			return obj;
		}

		return null;
	}

	@Override
	public Object processObjectValue(String key, Object obj,
			JsonConfig jsonConfig) {

		// Null passes through and non-Date objects come back unchanged in both modes; a new
		// SimpleDateFormat is built on each call.
		if (this.processingType.intValue() == FORMATED_DATE_STR.intValue()) {
			if (obj == null) {
				return obj;
			}
			if (obj instanceof Date) {
				SimpleDateFormat dateFormater = new SimpleDateFormat(
						this.dateFormat);
				return dateFormater.format((Date) obj);
			}

			return obj;
		}

		if (this.processingType.intValue() == MILLISECONDS_STR.intValue()) {

			if (obj == null) {
				return obj;
			}
			if (obj instanceof Date) {

				return String.valueOf(((Date) obj).getTime());
			}

			return obj;
		}

		return null;
	}

}
