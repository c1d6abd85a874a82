package o;

import javax.mail.Message;

/** JavaMail (javax.mail, com.sun.mail:android-mail) under the name o/MailSendTask.kt calls it by: Message and its RecipientType. */
public final class aL {

    private aL() {
    }

    /** The kinds of recipient: write To, IconCompatParcelizer Cc, read Bcc. */
    public static final class RemoteActionCompatParcelizer {
        public static final Message.RecipientType write = Message.RecipientType.TO;
        public static final Message.RecipientType IconCompatParcelizer = Message.RecipientType.CC;
        public static final Message.RecipientType read = Message.RecipientType.BCC;

        private RemoteActionCompatParcelizer() {
        }
    }
}
