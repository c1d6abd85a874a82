package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.SmsManager;

/**
 * Sends a sale's digital document to the customer (o.ButtonClickHandler, o.InputHandler): to an e-mail
 * address through the terminal's SMTP settings (MailSender), and to a mobile number by SMS. A draft
 * (the screen's resource is off) is only logged.
 */
final class MessageSender {
    private MessageSender() {
    }

    static void send(Context context, String key, boolean draft, String document, String number,
            String email, String phone) {
        if (context == null || AppUtils.isBlank(document)) {
            return;
        }
        String subject = AppUtils.isBlank(number) ? key : number;
        if (draft) {
            AppUtils.log(true, "MessageSender", "draft " + subject + " not sent");
            return;
        }
        if (!AppUtils.isBlank(email)) {
            SharedPreferences prefs = AppPrefs.get(context);
            MailSender.Builder mail = new MailSender.Builder();
            mail.smtpHost = prefs.getString(setIndeterminateTintMode.PREF_HOST, "");
            mail.port = prefs.getString(setIndeterminateTintMode.PREF_PORT, "");
            mail.username = prefs.getString(setIndeterminateTintMode.PREF_USER, "");
            mail.password = prefs.getString(setIndeterminateTintMode.PREF_PASSWORD, "");
            mail.from = prefs.getString(setIndeterminateTintMode.PREF_FROM, mail.username);
            mail.toAddress = email;
            mail.subject = subject;
            mail.body = document;
            if (!mail.smtpHost.isEmpty() && !mail.port.isEmpty()) {
                mail.send();
            }
        }
        if (!AppUtils.isBlank(phone)) {
            SmsManager sms = context.getSystemService(SmsManager.class);
            if (sms != null) {
                sms.sendMultipartTextMessage(phone, null, sms.divideMessage(subject + "\n" + document), null, null);
            }
        }
    }
}
