package o;

import javax.activation.DataHandler;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: DataHandler. */
public class ag extends DataHandler {

    public ag(Object content, String type) {
        super(content, type);
    }
}
