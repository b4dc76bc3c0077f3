/*
 * Plain settings holder that MailSender.sendAttachmentMail reads once per send. Only port and
 * validate have defaults, so the caller must set host, addresses, subject and content before
 * sending.
 */
package org.quavomex.mail;

/**
 * 邮件发送的信息（服务器、身份验证、收发地址、内容及附件）
 */
public class MailSenderInfo {
	// 邮件服务器的主机和端口
	private String mailServerHost;
	/**
	 * Kept as a string because MailSender puts it straight into the SMTP properties; 25 applies
	 * unless a caller sets another, as MailSenderTest does with a free port.
	 */
	private String mailServerPort = "25";
	// 是否需要身份验证
	private boolean validate = false;
	// 登录邮件服务器的用户名和密码
	private String userName;
	/**
	 * Used only when validate is true; otherwise MailSender connects without credentials and
	 * ignores both fields.
	 */
	private String password;
	// 发件人和收件人地址
	private String fromAddress;
	/**
	 * A single address, which MailSender sets as the only TO recipient.
	 */
	private String toAddress;
	// 邮件主题和文本内容
	private String subject;
	private String content;
	// 附件的文件名
	private String[] attachFileNames;

	public String getMailServerHost() {
		return mailServerHost;
	}

	public void setMailServerHost(String mailServerHost) {
		this.mailServerHost = mailServerHost;
	}

	public String getMailServerPort() {
		return mailServerPort;
	}

	public void setMailServerPort(String mailServerPort) {
		this.mailServerPort = mailServerPort;
	}

	public boolean isValidate() {
		return validate;
	}

	public void setValidate(boolean validate) {
		this.validate = validate;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public String getToAddress() {
		return toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * A null array means the message carries just the text part; each entry is a file path whose
	 * data is read when the message is sent.
	 */
	public String[] getAttachFileNames() {
		return attachFileNames;
	}

	public void setAttachFileNames(String[] attachFileNames) {
		this.attachFileNames = attachFileNames;
	}
}
