package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeno.mcr.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The in-app mail dialog: a mail to write (recipient, subject, body, one attached file) that Send
 * hands to the SMTP server of this terminal's settings through MailSender; the dialog closes once
 * the mail went, and says why when it did not. The screens open it by name (Class.forName) to send
 * a report, a Z document or the app's logs.
 */
public class setIndeterminateTintMode extends BaseDialogFragment implements MailSender.Listener {
    /** The SMTP server's settings (default SharedPreferences). */
    public static final String PREF_HOST = "prefSmtpHost";
    public static final String PREF_PORT = "prefSmtpPort";
    public static final String PREF_USER = "prefSmtpUser";
    public static final String PREF_PASSWORD = "prefSmtpPassword";
    public static final String PREF_FROM = "prefSmtpFrom";

    public String recipient = "";
    public String subject = "";
    public String body = "";
    /** The attached file: a path or a Uri's text; empty for none. */
    public String attachment = "";

    private EditText toView;
    private EditText subjectView;
    private EditText bodyView;
    private View sendButton;

    /** The mail to write: to, subject, body and the file to attach (may be null). */
    public void setMailContent(String to, String subject, String body, Uri file) {
        this.recipient = to == null ? "" : to;
        this.subject = subject == null ? "" : subject;
        this.body = body == null ? "" : body;
        this.attachment = file == null ? "" : file.toString();
    }

    public void showDialog(String to, String subject, String body, Uri file) {
        setMailContent(to, subject, body, file);
    }

    /** The mail of a saved document, written for the screen's activity: subject, body and the file. */
    public void init(android.content.Context owner, String subject, String body, Uri file) {
        setShareContent(subject, body, file);
    }

    public void setShareContent(String subject, String body, Uri file) {
        setMailContent("", subject, body, file);
    }

    public void read(FragmentHost host, String tag) {
        show(host, tag);
    }

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mail_dialog, container, false);
        toView = view.findViewById(R.id.mail_to);
        subjectView = view.findViewById(R.id.mail_subject);
        bodyView = view.findViewById(R.id.mail_body);
        toView.setText(recipient);
        subjectView.setText(subject);
        bodyView.setText(body);
        TextView file = view.findViewById(R.id.mail_attachment);
        file.setText(AppUtils.isEmpty(attachment) ? "" : Uri.parse(attachment).getLastPathSegment());
        sendButton = view.findViewById(R.id.mail_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        view.findViewById(R.id.mail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /** Sends the mail as written through the SMTP server of the settings. */
    void send() {
        Context context = getActivity();
        SharedPreferences prefs = AppPrefs.get(context);
        String to = toView.getText().toString().trim();
        if (to.isEmpty()) {
            Toast.makeText(context, R.string.mail_no_recipient, Toast.LENGTH_LONG).show();
            return;
        }
        MailSender.Builder mail = new MailSender.Builder();
        mail.smtpHost = prefs.getString(PREF_HOST, "");
        mail.port = prefs.getString(PREF_PORT, "");
        if (mail.smtpHost.isEmpty() || mail.port.isEmpty()) {
            Toast.makeText(context, R.string.mail_no_server, Toast.LENGTH_LONG).show();
            return;
        }
        mail.username = prefs.getString(PREF_USER, "");
        mail.password = prefs.getString(PREF_PASSWORD, "");
        mail.from = prefs.getString(PREF_FROM, mail.username);
        mail.toAddress = to;
        mail.subject = subjectView.getText().toString();
        mail.body = bodyView.getText().toString();
        try {
            mail.attachmentPath = attachedFile(context);
        } catch (Exception e) {
            AppUtils.logError(true, "MailDialog", "attachment " + e.getMessage());
        }
        mail.listener = this;
        sendButton.setEnabled(false);
        mail.send();
    }

    /** The attached file's path: a file Uri's own, else a copy of its content in the cache. */
    private String attachedFile(Context context) throws Exception {
        if (AppUtils.isEmpty(attachment)) {
            return null;
        }
        Uri uri = Uri.parse(attachment);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(context.getCacheDir(), uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getPath();
    }

    @Override
    public void onFinished(MailSender.Builder mail) {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        if (mail.sent) {
            Toast.makeText(context, R.string.mail_sent, Toast.LENGTH_LONG).show();
            dismissAllowingStateLoss();
        } else {
            Toast.makeText(context, context.getString(R.string.mail_failed, mail.errorMessage), Toast.LENGTH_LONG).show();
            sendButton.setEnabled(true);
        }
    }
}
