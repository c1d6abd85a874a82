package o;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Session;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: the mail Session's factory. */
public final class aU {

    private aU() {
    }

    /** A new mail session on these properties, signing in through the authenticator. */
    public static Session read(Properties properties, Authenticator authenticator) {
        return Session.getInstance(properties, authenticator);
    }
}
