/*
 * Formats a Date as a string with a SimpleDateFormat pattern, or parses a string back into a Date.
 * Each call builds its own formatter from the pattern it is given, and the three constants are
 * patterns callers can pass.
 */
package org.quavomex.util.converter;

import java.text.SimpleDateFormat;

public class DateConverter {
	//Default Format is defined here:
	public static final String SIMPLE_FORMAT = "yyyy-MM-dd";
	public static final String IMPERFECT_FORMAT = "yyyy-MM-dd HH:mm";
	public static final String FULL_FORMAT = "yyyy-MM-dd HH:mm:ss";


	public DateConverter()
	{

	}

	public static String convert(java.util.Date date, String format)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		String dateStr = dateFormat.format(date);

		if(dateStr==null || dateStr.trim().equals(""))
			return "";

		return dateStr;
	}

	public static java.util.Date convert(String dateStr, String format)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		try {
			java.util.Date date = dateFormat.parse(dateStr);

			if(date==null)
				return null;

			return date;
		}catch(Exception ex){
			// A parse failure is printed here and then ends in the null return below instead of
			// being thrown to the caller.
			ex.printStackTrace();
		}

		return null;
	}
}
