/*
 * Sends mail through the setIndeterminateTintMode dialog to a local SmtpServer over TLS, then
 * checks the toast shown and the messages the server holds. Setup makes a fresh RSA key with the
 * JDK's keytool and serves TLS with it. The client trusts that key through a socket factory placed
 * in the system properties, which teardown removes. Preferences give the host, port, user and
 * sender; each test sets the password and waits for a toast.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import mailstub.SmtpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** The in-app mail dialog sends through MailSendTask (JavaMail, SMTP over TLS) to the SMTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MailDialogTest {
    private SmtpServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        File dir = Files.createTempDirectory("smtp").toFile();
        File store = new File(dir, "smtp.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "smtp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-keystore", store.getPath(), "-storetype", "PKCS12",
                "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        // A non-zero exit means no key store was written, so setup stops here rather than failing
        // later on loading.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        SSLContext serverTls = SSLContext.getInstance("TLS");
        serverTls.init(kmf.getKeyManagers(), null, null);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers come from the same store that holds the server's key, so the client
        // accepts the certificate the server presents.
        tmf.init(keys);
        SSLContext clientTls = SSLContext.getInstance("TLS");
        clientTls.init(null, tmf.getTrustManagers(), null);
        // The terminal trusts the stand-in's own key; MailSendTask reads the process-wide properties.
        System.getProperties().put("mail.smtp.socketFactory", clientTls.getSocketFactory());
        server = new SmtpServer("pos@shop.test", "pw", serverTls.getServerSocketFactory());
        // start(0) takes a free port, and the port preference then carries that number.
        int port = server.start(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(setIndeterminateTintMode.PREF_HOST, "127.0.0.1")
                .putString(setIndeterminateTintMode.PREF_PORT, String.valueOf(port))
                .putString(setIndeterminateTintMode.PREF_USER, "pos@shop.test")
                .putString(setIndeterminateTintMode.PREF_FROM, "pos@shop.test").commit();
    }

    @After
    public void stopServer() throws Exception {
        System.getProperties().remove("mail.smtp.socketFactory");
        server.stop();
    }

    private String send(String password, File attached) throws Exception {
        // commit, not apply, is used so the password is stored before the dialog reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(setIndeterminateTintMode.PREF_PASSWORD, password).commit();
        setIndeterminateTintMode dialog = new setIndeterminateTintMode();
        dialog.setMailContent("boss@shop.test", "Z document", "<b>Sales : 150.00</b>", Uri.fromFile(attached));
        dialog.show(FragmentHost.of(activity), "DialogFragment");
        activity.getFragmentManager().executePendingTransactions();
        // Idling runs the dialog's pending work, so its view exists before the send button is
        // looked up.
        ShadowLooper.idleMainLooper();
        Button send = dialog.getView().findViewById(R.id.mail_send);
        send.performClick();
        // Toasts are cleared after the click, so the loop waits for the send's result rather than
        // an older toast.
        ShadowToast.reset();
        long end = System.currentTimeMillis() + 20000;
        // The send finishes asynchronously. The loop idles the main looper so the result toast can
        // post, and gives up after 20 seconds, leaving null as the return value.
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sendMailsTheDocumentWithItsAttachment() throws Exception {
        File report = new File(activity.getCacheDir(), "zDoc_17.jpg");
        Files.write(report.toPath(), new byte[] {1, 2, 3, 4});
        assertEquals(activity.getString(R.string.mail_sent), send("pw", report));
        SmtpServer.Message mail = server.messages().get(0);
        assertEquals("pos@shop.test", mail.from);
        assertEquals("boss@shop.test", mail.to.get(0));
        assertTrue(mail.data.contains("Subject: Z document"));
        assertTrue(mail.data.contains("Sales : 150.00"));
        // The attachment keeps its file name in the MIME part.
        assertTrue(mail.data.contains("filename=zDoc_17.jpg"));
    }

    @Test
    public void aWrongPasswordIsReportedAndNothingIsSent() throws Exception {
        File report = new File(activity.getCacheDir(), "xDoc.jpg");
        Files.write(report.toPath(), new byte[] {5});
        String toast = send("wrong", report);
        // The server refuses the wrong password with code 535, and the toast is expected to
        // include that code.
        assertTrue(toast, toast.startsWith("The mail was not sent") && toast.contains("535"));
        assertTrue(server.messages().isEmpty());
    }
}
