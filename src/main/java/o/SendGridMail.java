/*
 * Builds a SendGrid mail request as JSON and posts it with HttpURLConnection from a new thread for
 * each send, then hands the status to responseListener on that same thread, not the main one. The
 * two public send methods differ only in which preference holds the bearer token; the base address
 * is read from its own preference on every send. Each call builds a fresh request, so several
 * sends can run at once.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Mails an export (a text body and two attached files, already Base64) through the SendGrid mail
 * API (v3 mail/send), on a thread of its own; the response listener hears the HTTP status (202:
 * accepted). The API's address is the setting prefSendGridUrl (default SendGrid's own); the key is
 * the terminal's own (prefSendGridApiKey) or the app's default.
 */
public class SendGridMail {
    public static final String PREF_URL = "prefSendGridUrl";
    public static final String PREF_API_KEY = "prefSendGridApiKey";
    public static final String PREF_DEFAULT_KEY = "prefSendGridDefaultKey";
    static final String DEFAULT_URL = "https://api.sendgrid.com";

    /** Told the HTTP status of the request, or -1 when it could not be made. */
    public interface ResponseListener {
        void onResponse(int status);
    }

    /**
     * Read only when the thread finishes; when it is null the status is dropped.
     */
    public ResponseListener responseListener;
    private final String to;
    private final String from;
    private final String subject;
    private final String body;
    private final String file1;
    private final String name1;
    private final String file2;
    private final String name2;

    public SendGridMail(String to, String from, String subject, String body, String base64File1, String fileName1,
                        String base64File2, String fileName2) {
        this.to = to;
        this.from = from;
        this.subject = subject;
        this.body = body;
        this.file1 = base64File1;
        this.name1 = fileName1;
        this.file2 = base64File2;
        this.name2 = fileName2;
    }

    /** Sends with the app's default key. */
    public void sendDefault() {
        send(PREF_DEFAULT_KEY);
    }

    /** Sends with the terminal's own key. */
    public void sendWithApiKey() {
        send(PREF_API_KEY);
    }

    private void send(final String keySetting) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // post catches exceptions and returns -1 for them, so a set listener gets a status
                // or -1.
                int status = post(keySetting);
                if (responseListener != null) {
                    responseListener.onResponse(status);
                }
            }
        }, "SendGridMail").start();
    }

    private int post(String keySetting) {
        try {
            Context context = ContextHolder.getContext();
            SharedPreferences prefs = AppPrefs.get(context);
            // Trailing slashes are stripped so the send path joins with exactly one: a base ending
            // in two slashes loses both before the path is appended.
            String base = prefs.getString(PREF_URL, DEFAULT_URL).replaceAll("/+$", "");
            // A single personalization with one recipient; the body goes as plain text.
            JSONObject mail = new JSONObject()
                    .put("personalizations", new JSONArray().put(new JSONObject()
                            .put("to", new JSONArray().put(new JSONObject().put("email", to)))))
                    .put("from", new JSONObject().put("email", from))
                    .put("subject", subject)
                    .put("content", new JSONArray().put(new JSONObject().put("type", "text/plain").put("value", body)));
            JSONArray files = new JSONArray();
            // Each file is attached only if its content is non-empty and is always typed text/csv;
            // with neither, the attachments key is left out.
            if (!AppUtils.isEmpty(file1)) {
                files.put(new JSONObject().put("content", file1).put("filename", name1).put("type", "text/csv"));
            }
            if (!AppUtils.isEmpty(file2)) {
                files.put(new JSONObject().put("content", file2).put("filename", name2).put("type", "text/csv"));
            }
            if (files.length() > 0) {
                mail.put("attachments", files);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/v3/mail/send").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A missing key setting gives an empty token, and the request still goes out with only
            // the Bearer prefix.
            connection.setRequestProperty("Authorization", "Bearer " + prefs.getString(keySetting, ""));
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(mail.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream, which can be null;
            // the body is only closed, never read.
            InputStream answer = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (answer != null) {
                answer.close();
            }
            connection.disconnect();
            return status;
        } catch (Exception e) {
            AppUtils.logError(true, "SendGridMail", "send exception " + e.getMessage());
            return -1;
        }
    }
}
