package o;

import java.io.File;
import java.io.IOException;

import javax.mail.MessagingException;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: MimeBodyPart. */
public class bh extends ax {

    /** The part becomes the file, attached under its name. */
    public void read(File file) throws IOException, aJ {
        try {
            attachFile(file);
        } catch (MessagingException e) {
            throw new aJ(e);
        }
    }
}
