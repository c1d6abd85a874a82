package o;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMultipart;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: Multipart. */
public abstract class aH extends MimeMultipart {

    /** addBodyPart */
    public void _access$001(BodyPart part) throws aJ {
        try {
            addBodyPart(part);
        } catch (MessagingException e) {
            throw new aJ(e);
        }
    }

    /** The content type, with its boundary. */
    public String write() {
        return getContentType();
    }
}
