/*
 * Builds a multipart/form-data body by hand and passes it through a mock request to FileUploader,
 * then checks the plain field, each stored file and the size limit. Stored names and folders
 * depend on the time of the upload, so assertStored derives the expected folder from the timestamp
 * in the file name instead of from the clock.
 */
package org.quavomex.fileupload;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.quavomex.util.FileUtil;
import org.springframework.mock.web.MockHttpServletRequest;

public class FileUploaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes one part as multipart expects: boundary line, headers, blank line, content and a
	 * closing CRLF; header may itself hold a second header line after a CRLF, as the file parts do
	 * for Content-Type.
	 */
	private static void part(ByteArrayOutputStream body, String header, byte[] content) throws Exception {
		body.write(("--XyZ\r\nContent-Disposition: form-data; " + header + "\r\n\r\n").getBytes("UTF-8"));
		body.write(content);
		body.write("\r\n".getBytes("UTF-8"));
	}

	private void assertStored(UploadFileInfo info, String root, String originalName, byte[] content) throws Exception {
		File file = info.getFileOnServer();
		// Names are a 14-digit yyyyMMddHHmmss stamp, a dash, six digits and the original
		// extension.
		assertTrue(file.getName().matches("\\d{14}-\\d{6}\\.png|\\d{14}-\\d{6}\\.txt"));
		Calendar time = Calendar.getInstance();
		time.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(file.getName().substring(0, 14)));
		int minute = time.get(Calendar.MINUTE);
		// Minutes up to 15 fall in quarter1, up to 30 in quarter2, up to 45 in quarter3 and the
		// rest in quarter4, so a file stamped 10:31 lands in hour folder 10, quarter3.
		String quarter = "quarter" + (minute <= 15 ? 1 : minute <= 30 ? 2 : minute <= 45 ? 3 : 4);
		// Month is 1-based and no part is zero-padded, giving for example
		// root/2011/3/13/10/quarter3/.
		String folderPath = root + "/" + time.get(Calendar.YEAR) + "/" + (time.get(Calendar.MONTH) + 1) + "/"
				+ time.get(Calendar.DAY_OF_MONTH) + "/" + time.get(Calendar.HOUR_OF_DAY) + "/" + quarter + "/";
		assertEquals(new File(folderPath + file.getName()), file);
		assertEquals(folderPath + file.getName(), info.getPathOnServer());
		assertEquals(originalName, info.getOriginalFileName());
		assertEquals(originalName.substring(originalName.lastIndexOf('.')), info.getExtension());
		assertArrayEquals(content, FileUtil.readFile(file.getPath()));
	}

	@Test
	public void multipartFormIsStoredUnderDatedFolders() throws Exception {
		// Includes 0x00 and 0xFF so the byte comparison catches any text conversion of binary
		// content.
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xFF };
		byte[] txt = "notes".getBytes("UTF-8");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// A Chinese value checks that fields are decoded with the UTF8 setting rather than a
		// platform default.
		part(body, "name=\"title\"", "请假申请".getBytes("UTF-8"));
		part(body, "name=\"photo\"; filename=\"cat.png\"\r\nContent-Type: image/png", png);
		part(body, "name=\"doc\"; filename=\"notes.txt\"\r\nContent-Type: text/plain", txt);
		part(body, "name=\"empty\"; filename=\"\"\r\nContent-Type: application/octet-stream", new byte[0]);
		// The closing boundary carries a trailing -- to end the body.
		body.write("--XyZ--\r\n".getBytes("UTF-8"));
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/upload");
		request.setContentType("multipart/form-data; boundary=XyZ");
		request.setContent(body.toByteArray());
		String root = folder.getRoot().getPath() + "/files";

		assertTrue(FileUploader.isMultipartForm(request));
		FileUploader uploader = new FileUploader();
		// Arguments are the temporary directory, the root for stored files, the field charset and
		// the size limit.
		uploader.initialize(folder.getRoot().getPath() + "/tmp", root, FileUploader.UTF8, FileUploader.SIZE_NO_LIMIT);
		assertTrue(uploader.uploadFile2Disk(request));

		assertEquals("请假申请", uploader.getParameter("title"));
		assertStored(uploader.getUploadFileInfo("photo"), root, "cat.png", png);
		assertStored(uploader.getUploadFileInfo("doc"), root, "notes.txt", txt);
		UploadFileInfo empty = uploader.getUploadFileInfo("empty");
		// The empty file part still gets an UploadFileInfo, with empty strings instead of a stored
		// path, and counts among the three files below.
		assertEquals(Arrays.asList("", "", ""),
				Arrays.asList(empty.getOriginalFileName(), empty.getPathOnServer(), empty.getExtension()));
		assertEquals(3, uploader.getAllUploadFiles().size());
		FileUploader small = new FileUploader();
		small.initialize(folder.getRoot().getPath() + "/tmp", root, FileUploader.UTF8, 100);
		// A 100-byte limit is below the size of this body, so the upload is refused and reports
		// false.
		assertFalse(small.uploadFile2Disk(request));

		MockHttpServletRequest plain = new MockHttpServletRequest("POST", "/upload");
		plain.setContentType("application/x-www-form-urlencoded");
		assertFalse(FileUploader.isMultipartForm(plain));
	}
}
