package o;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/** Signs the mail session in to the SMTP server with the builder's user and password. */
final class MailSessionCallback extends Authenticator {
    private final MailSender.Builder builder;

    MailSessionCallback(MailSender.Builder builder) {
        this.builder = builder;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(builder.username, builder.password);
    }
}
