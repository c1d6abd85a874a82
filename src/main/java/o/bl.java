package o;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: MimeMultipart (mixed). */
public class bl extends aH {
}
