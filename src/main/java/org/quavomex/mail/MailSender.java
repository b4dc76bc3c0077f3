/*
 * Sends one SMTP message per call, built from a MailSenderInfo. A new session is made from its
 * host, port and auth flag, the text goes in as the first MIME part, and each listed file follows
 * as an attachment. Every failure, from address parsing to login to sending, is caught, printed
 * and turned into a false return, so callers learn only success or failure.
 */
package org.quavomex.mail;

import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 邮件发送类（SMTP）
 */
public class MailSender {

	/**
	 * 以附件格式发送邮件：文本内容为第一部分，每个附件以其文件名附上
	 * 
	 * @param mailInfo 待发送邮件的信息
	 * @return 发送成功为true，失败时打印异常并返回false
	 */
	public boolean sendAttachmentMail(MailSenderInfo mailInfo) {
		Properties props = new Properties();
		props.put("mail.smtp.host", mailInfo.getMailServerHost());
		props.put("mail.smtp.port", mailInfo.getMailServerPort());
		// The auth property must agree with the connect call below: with validate true the server
		// expects the login that connect(user, password) sends.
		props.put("mail.smtp.auth", String.valueOf(mailInfo.isValidate()));
		// getInstance builds a fresh session from these properties on each call instead of sharing
		// the JVM default session, so settings from one call do not carry into the next.
		Session session = Session.getInstance(props);

		try {
			Message mailMessage = new MimeMessage(session);
			mailMessage.setFrom(new InternetAddress(mailInfo.getFromAddress()));
			mailMessage.setRecipient(Message.RecipientType.TO, new InternetAddress(mailInfo.getToAddress()));
			mailMessage.setSubject(mailInfo.getSubject());
			mailMessage.setSentDate(new Date());

			// 文本内容
			Multipart mainPart = new MimeMultipart();
			MimeBodyPart textPart = new MimeBodyPart();
			// The UTF-8 charset keeps non-ASCII content intact whatever the platform default is.
			textPart.setText(mailInfo.getContent(), "UTF-8");
			mainPart.addBodyPart(textPart);

			// 附件
			if (mailInfo.getAttachFileNames() != null) {
				for (String attachFileName : mailInfo.getAttachFileNames()) {
					FileDataSource fileDataSource = new FileDataSource(attachFileName);
					MimeBodyPart attachPart = new MimeBodyPart();
					attachPart.setDataHandler(new DataHandler(fileDataSource));
					// FileDataSource names the part by the file's last path element, so a file at
					// some/dir/pic1.jpg is attached as pic1.jpg.
					attachPart.setFileName(fileDataSource.getName());
					mainPart.addBodyPart(attachPart);
				}
			}
			mailMessage.setContent(mainPart);
			// Updates the MIME headers, such as Content-Type, to match the multipart content
			// before sending.
			mailMessage.saveChanges();

			// 需要身份验证时以用户名和密码登录
			Transport transport = session.getTransport("smtp");
			try {
				if (mailInfo.isValidate()) {
					transport.connect(mailInfo.getUserName(), mailInfo.getPassword());
				} else {
					transport.connect();
				}
				transport.sendMessage(mailMessage, mailMessage.getAllRecipients());
			} finally {
				// Closed in finally so the connection is released even when login or sending
				// throws, as happens with a wrong password.
				transport.close();
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}
}
