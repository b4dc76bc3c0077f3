package org.quavomex.util.converter;

public class StringEncodingConverter {
	//Default Charset
    public static final String GBK = "GBK";
	public static final String UTF8 = "UTF-8";

	public StringEncodingConverter() {
	}

   	/**
	* Method: convert(String str, String charset)
	* @param str String, the string to be converted
	* @param charset String, which charset you want to use to convert the string.
	* for possible charset, please reference with J2SE API.
	* @return String, the converted String.
	*
	*/
	public static String convert(String str, String charset)
	{
		// Null, blank or whitespace-only input yields "", as do an unknown charset and a blank
		// result.
		if(str==null || charset==null || str.trim().equals("") || charset.trim().equals(""))
			return "";

		try{
			String newStr="";
			// Recovers the raw bytes of text that was decoded one byte per char, then re-decodes
			// them in the given charset.
			byte[] bytes = str.getBytes("ISO-8859-1");
			newStr = new String(bytes, charset);

			if(newStr.trim().equals(""))
				return "";

			return newStr;
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return "";
	}
}
