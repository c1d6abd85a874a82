/*
 * Wraps a MimeMessage so each setter rethrows JavaMail's MessagingException as aJ, which keeps the
 * original message and cause, so callers catch one exception type. A message is made on a session,
 * filled through these setters, and handed to aT.read to send.
 */
package o;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: MimeMessage. */
public class bm extends MimeMessage {

    public bm(Session session) {
        super(session);
    }

    /** setFrom */
    public void _access$001_4(Address from) throws aJ {
        try {
            setFrom(from);
        } catch (MessagingException e) {
            throw new aJ(e);
        }
    }

    /** addRecipient */
    public void _access$001_3(Message.RecipientType type, Address address) throws aJ {
        try {
            // Adds to any recipients of that type already set rather than replacing them, so
            // repeated calls build up the list.
            addRecipient(type, address);
        } catch (MessagingException e) {
            throw new aJ(e);
        }
    }

    /** setSubject in a charset (null: the platform's) */
    public void read(String subject, String charset) throws aJ {
        try {
            setSubject(subject, charset);
        } catch (MessagingException e) {
            throw new aJ(e);
        }
    }

    /** setDataHandler: the content */
    public void write(DataHandler content) throws aJ {
        try {
            setDataHandler(content);
        } catch (MessagingException e) {
            throw new aJ(e);
        }
    }
}
