/*
 * Reads a property from a file found either by class-path name or by file path, with a mode string
 * choosing the lookup, and reads resource-bundle text by locale. The test class path must hold
 * app.properties with app.name=demo and a messages bundle with a greeting in English and Chinese.
 */
package org.quavomex.util;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void propertiesByClassPathNameAndByFilePath() throws Exception {
		assertEquals("demo", PropertiesUtil.getValue("app.properties", PropertiesUtil.PROPERTIES_FILE_NAME, "app.name"));
		File file = folder.newFile("local.properties");
		// 10 is the byte length of "port=8080\n".
		FileUtil.writeToFile(file, "port=8080\n".getBytes(), 10);
		assertEquals("8080", PropertiesUtil.getValue(file.getPath(), PropertiesUtil.PROPERTIES_FILE_PATH, "port"));
		// A key absent from the file gives null, but an unknown mode such as " " gives an empty
		// string. A missing file or the mode "url" gives null.
		assertNull(PropertiesUtil.getValue(file.getPath(), PropertiesUtil.PROPERTIES_FILE_PATH, "host"));
		assertEquals("", PropertiesUtil.getValue(file.getPath(), " ", "port"));
		assertNull(PropertiesUtil.getPropertiesFileByPath(folder.getRoot() + "/missing.properties"));
		assertNull(PropertiesUtil.getPropertiesFile("app.properties", "url"));
		assertNull(PropertiesUtil.getValue(folder.getRoot() + "/missing.properties", PropertiesUtil.PROPERTIES_FILE_PATH, "port"));
		assertNull(PropertiesUtil.getValue("app.properties", "url", "app.name"));
	}

	@Test
	public void resourceBundlesByLocale() {
		// initialize sets a static locale and base name, so each getPropertyName call reads the
		// bundle of the latest initialize. A key absent from that bundle gives an empty string.
		ResourceBundleUtil.initialize(ResourceBundleUtil.EN_US, "messages");
		assertEquals("Hello", ResourceBundleUtil.getPropertyName("greeting"));
		ResourceBundleUtil.initialize(ResourceBundleUtil.ZH_CN, "messages");
		assertEquals("你好", ResourceBundleUtil.getPropertyName("greeting"));
		assertEquals("", ResourceBundleUtil.getPropertyName("farewell"));
	}
}
