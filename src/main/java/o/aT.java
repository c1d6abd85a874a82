package o;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Transport;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: Transport. */
public final class aT {

    private aT() {
    }

    /** Sends the message to its recipients through its session's SMTP server. */
    public static void read(Message message) throws aJ {
        try {
            Transport.send(message);
        } catch (MessagingException e) {
            throw e instanceof aJ ? (aJ) e : new aJ(e);
        }
    }
}
