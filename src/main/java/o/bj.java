package o;

import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: InternetAddress. */
public class bj extends InternetAddress {

    public bj(String address) throws aJ {
        try {
            setAddress(new InternetAddress(address, true).getAddress());
        } catch (MessagingException e) {
            throw new aJ(e);
        }
    }

    /** The address parsed strictly. */
    public static bj read(String address) throws aJ {
        return new bj(address);
    }
}
