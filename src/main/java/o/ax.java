package o;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: MimeBodyPart's text. */
public abstract class ax extends MimeBodyPart {

    /** The part's text as HTML in the charset. */
    public void RemoteActionCompatParcelizer(String text, String charset) throws aJ {
        try {
            setText(text, charset, "html");
        } catch (MessagingException e) {
            throw new aJ(e);
        }
    }
}
