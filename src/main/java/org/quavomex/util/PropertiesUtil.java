package org.quavomex.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.springframework.core.io.support.PropertiesLoaderUtils;

public class PropertiesUtil {

	public static final String PROPERTIES_FILE_PATH = "path";
	public static final String PROPERTIES_FILE_NAME = "name";
	
	/**
	 * type picks the loader: "name" reads from the classpath and "path" from the file system. Any
	 * other type returns null.
	 */
	public static Properties getPropertiesFile(String fileIdentifier, String type) {

		Properties props = null;

		if (type.trim().equals(PROPERTIES_FILE_NAME)) {

			props = getPropertiesFileByName(fileIdentifier);
		}

		if (type.trim().equals(PROPERTIES_FILE_PATH)) {

			props = getPropertiesFileByPath(fileIdentifier);
		}

		return props;
	}

	/**
	 * Get properties file
	 * 
	 * @param propertiesFilePath
	 */
	public static Properties getPropertiesFileByPath(String propertiesFilePath) {

		Properties props = null;

		try {

			File propertiesFile = new File(propertiesFilePath);

			// If file not exist
			if (!propertiesFile.exists()) {

				// A missing file gives null, not an empty Properties.
				return props;
			}

			props = new Properties();

			try (FileInputStream fileInputStream = new FileInputStream(propertiesFile)) {

				props.load(fileInputStream);
			}
		}
		catch (IOException ex) {

			ex.printStackTrace();
			// A file that cannot be read gives null, as a missing one does.
			props = null;
		}

		return props;
	}

	public static Properties getPropertiesFileByName(String propertiesFileName) {

		Properties props = null;

		try {

			// Spring merges every classpath resource with this name into one Properties.
			props = PropertiesLoaderUtils.loadAllProperties(propertiesFileName);
		}
		catch (IOException ex) {

			ex.printStackTrace();

		}

		return props;
	}

	/**
	 * Blank arguments give "", and a key absent from the file, or a file that cannot be loaded,
	 * gives null.
	 */
	public static String getValue(String fileIdentifier, String type, String key) {

		if (fileIdentifier == null || type == null || key == null || fileIdentifier.trim().equals("") || type.trim().equals("") || key.trim().equals("")) {

			return "";
		}

		Properties props = PropertiesUtil.getPropertiesFile(fileIdentifier, type);

		return props == null ? null : props.getProperty(key);
	}

}
