/*
 * Runs a GreenMail SMTP server on a free local port for each test, with one login account, and
 * sends to it through MailSender. Received messages are read back to check subject, part order,
 * attachment names and exact attachment bytes; a wrong password must give false with nothing
 * delivered.
 */
package org.quavomex.mail;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.Arrays;

import javax.mail.BodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.quavomex.util.FileUtil;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class MailSenderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GreenMail greenMail;
	private MailSenderInfo mailInfo = new MailSenderInfo();

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port; the socket is closed at once so GreenMail can
		// bind that port.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
		// Registers the address with login sender and password secret, which the mail settings
		// below must match.
		greenMail.setUser("sender@mail.example", "sender", "secret");

		mailInfo.setMailServerHost("127.0.0.1");
		mailInfo.setMailServerPort(String.valueOf(port));
		// With validate true MailSender logs in, so the account's password is actually checked.
		mailInfo.setValidate(true);
		mailInfo.setUserName("sender");
		mailInfo.setPassword("secret");
		mailInfo.setFromAddress("sender@mail.example");
		mailInfo.setToAddress("recipient@mail.example");
		mailInfo.setSubject("Test Mail");
		mailInfo.setContent("Content");
	}

	@After
	public void tearDown() {
		greenMail.stop();
	}

	private static byte[] read(BodyPart part) throws Exception {
		InputStream in = part.getInputStream();
		// One read into a buffer of available() plus 1024 bytes covers these attachments of a few
		// bytes; the copy trims it to the count actually read.
		byte[] bytes = new byte[in.available() + 1024];
		int length = in.read(bytes);
		return Arrays.copyOf(bytes, length);
	}

	@Test
	public void mailWithTwoAttachmentsArrives() throws Exception {
		File pic1 = folder.newFile("pic1.jpg");
		File pic2 = folder.newFile("pic2.jpg");
		FileUtil.writeToFile(pic1, new byte[] { 1, 2, 3 }, 3);
		FileUtil.writeToFile(pic2, new byte[] { (byte) 0xFF, 0, 7, 9 }, 4);
		mailInfo.setAttachFileNames(new String[] { pic1.getPath(), pic2.getPath() });

		assertTrue(new MailSender().sendAttachmentMail(mailInfo));

		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("Test Mail", received[0].getSubject());
		MimeMultipart multipart = (MimeMultipart) received[0].getContent();
		// Three parts: the text first, then the attachments in the order given.
		assertEquals(3, multipart.getCount());
		assertEquals("Content", multipart.getBodyPart(0).getContent());
		// The attachment is named by the file's last path element, not its full temporary path.
		assertEquals("pic1.jpg", multipart.getBodyPart(1).getFileName());
		assertArrayEquals(new byte[] { 1, 2, 3 }, read(multipart.getBodyPart(1)));
		assertEquals("pic2.jpg", multipart.getBodyPart(2).getFileName());
		assertArrayEquals(new byte[] { (byte) 0xFF, 0, 7, 9 }, read(multipart.getBodyPart(2)));
	}

	@Test
	public void wrongPasswordGivesFalse() {
		mailInfo.setPassword("wrong");
		// Login fails, the exception stays inside MailSender, and the result is false.
		assertFalse(new MailSender().sendAttachmentMail(mailInfo));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}
}
