package org.quavomex.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleUtil {

	public static final String ZH_CN = "simplified_cn";
	public static final String ZH_TW = "traditional_cn";
	public static final String EN_US = "en_us";

	private static Locale locale = Locale.getDefault();
	private static ResourceBundle resource;

	/**
	 * Must run before getPropertyName. An unknown locale code keeps the locale from the previous
	 * call, or the default locale on the first call, and the bundle is shared by all callers.
	 */
	public static void initialize(String locale, String propertiesFileName) {
		
		if (locale.trim().equals(EN_US)) {

			ResourceBundleUtil.locale = new Locale("en", "US");
		}

		if (locale.trim().equals(ZH_CN)) {
			
			ResourceBundleUtil.locale = new Locale("zh", "CN");
		}

		if (locale.trim().equals(ZH_TW)) {
			
			ResourceBundleUtil.locale = new Locale("zh", "TW");
		}

		resource = ResourceBundle.getBundle(propertiesFileName, ResourceBundleUtil.locale);
	}

	public static String getPropertyName(String name) {

		try {

			// A missing key is printed and yields "".
			return resource.getString(name);
		}
		catch (MissingResourceException ex) {
			
			ex.printStackTrace();
		}
		
		return "";
	}

}
