/*
 * Standalone main that fills a MailSenderInfo with server, port, login, sender, recipient,
 * subject, body and two attachment paths, then passes it to MailSender.sendAttachmentMail.
 */
package org.quavomex.test;

import org.quavomex.mail.MailSender;
import org.quavomex.mail.MailSenderInfo;

/**
 * 邮件发送测试类
 * 
 */
public class MailTest {
    public static void main(String[] args){
        // 这个类主要是设置邮件   
        MailSenderInfo mailInfo = new MailSenderInfo();
        mailInfo.setMailServerHost("smtp.126.com");
        mailInfo.setMailServerPort("25");
        mailInfo.setValidate(true);
        mailInfo.setUserName("sender@mail.example");
        mailInfo.setPassword("your-password");// 您的邮箱密码   
        mailInfo.setFromAddress("sender@mail.example");
        mailInfo.setToAddress("recipient@mail.example");
        mailInfo.setSubject("Test Mail");
        mailInfo.setContent("Content");
        String[] attachFileNames = {"c:\\pic1.jpg", "c:\\pic2.jpg"};   
        mailInfo.setAttachFileNames(attachFileNames);   
        // 这个类主要来发送邮件   
        MailSender mailSender = new MailSender();
        // Every setting above must be in place before this call, which is the only send.
        mailSender.sendAttachmentMail(mailInfo);// 发送附件格式   
    }
}
