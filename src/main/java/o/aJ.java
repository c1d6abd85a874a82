package o;

import javax.mail.MessagingException;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: MessagingException. */
public class aJ extends MessagingException {

    public aJ(MessagingException cause) {
        super(cause.getMessage(), cause);
    }
}
