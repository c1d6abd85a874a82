package o;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Sends a mail through an SMTP server (the MaildroidX shape): fill a Builder, send() it, and the
 * listener hears on the main thread whether it went (sent) or why not (errorMessage). The work is
 * MailSendTask's, on a thread of its own.
 */
public final class MailSender {

    private MailSender() {
    }

    /** Told once the mail went or failed. */
    public interface Listener {
        void onFinished(Builder mail);
    }

    public static final class Builder {
        public String smtpHost = "";
        /** The SMTP port (implicit TLS, as MailSendTask connects). */
        public String port = "";
        public String username;
        public String password;
        public boolean ignoreCss;
        public String from = "";
        public String toAddress;
        public List<String> toAddresses;
        public String ccAddress;
        public List<String> ccAddresses;
        public String bccAddress;
        public List<String> bccAddresses;
        public String subject = "";
        public String body = "";
        public String charset = "utf-8";
        public String attachmentPath;
        public List<String> attachmentPaths;
        public boolean sent;
        public String errorMessage;
        public Listener listener;

        /** Sends the mail off the main thread. */
        public void send() {
            new Thread(new MailSendTask(this), "MailSendTask").start();
        }

        /** MailSendTask is done: the listener hears it on the main thread. */
        public void onFinished() {
            final Listener target = listener;
            if (target == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onFinished(Builder.this);
                }
            });
        }
    }
}
