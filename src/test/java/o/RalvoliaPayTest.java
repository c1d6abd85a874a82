package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.cydeno.mcr.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import paystub.LocalTls;
import paystub.RalvoliaGateway;

/** The Ralvolia card gateway job (o.RalvoliaActivity): a sale, its failures, and a card kept under a token. */
@RunWith(RobolectricTestRunner.class)
public class RalvoliaPayTest {
    private RalvoliaGateway gateway;
    private Application app;
    /** The job's answers: each value, and its second value after a space where there is one. */
    private final List<String> answers = new CopyOnWriteArrayList<>();

    @Before
    public void startTheGateway() throws Exception {
        gateway = new RalvoliaGateway(0, "0880", "mcr", "secret");
        HttpsURLConnection.setDefaultSSLSocketFactory(LocalTls.context().getSocketFactory());
        app = RuntimeEnvironment.getApplication();
        new ContextHolder(app);
        pointAt(gateway.getPort());
        SiteInfo site = new SiteInfo();
        site.mCreditCardUserInfo = "mcr secret 0880";
        Session.load(7, null, site, "1");
        IntentFilter filter = new IntentFilter(StatusReporter.ACTION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String second = intent.getStringExtra(StatusNotifier.EXTRA_SECOND);
                answers.add(intent.getStringExtra(StatusReporter.EXTRA_VALUE) + (second == null ? "" : " " + second));
            }
        }, filter);
    }

    @After
    public void stopTheGateway() {
        gateway.stop();
        Session.signOut();
    }

    private void pointAt(int port) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(AppSettings.PREF_RALVOLIA_HOST, "127.0.0.1:" + port).commit();
    }

    /** Runs the job's next started work as its worker thread would. */
    private void runTheJob() {
        Intent work = shadowOf(app).getNextStartedService();
        Robolectric.buildService(RalvoliaActivity.class, work).create().get().onHandleWork(work);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pay(String total) {
        RalvoliaActivity.PaymentParams sale = new RalvoliaActivity.PaymentParams();
        sale.setTotal(total);
        sale.setCardNumber("4580000000000000");
        sale.setExpiryMonth("12");
        sale.setExpiryYear("99");
        RalvoliaActivity.payRequest(app, sale);
        runTheJob();
    }

    @Test
    public void aSaleIsApprovedAndItsTotalKept() {
        pay("12.50");
        assertEquals(1, answers.size());
        assertEquals(12.5, PaymentResults.getInstance().getLastTotal(), 0.001);
        assertTrue(PaymentResults.getInstance().getLastReceipt(), PaymentResults.getInstance().getLastReceipt().contains("0000001"));
    }

    /** A sale the job can't read (no total) is answered with the failure, not left in the log alone. */
    @Test
    public void aSaleWithNoTotalIsAnsweredAsFailed() {
        pay("");
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith(app.getString(R.string.creditErrorTitle)));
    }

    /** A sale whose gateway can't be reached is answered with the failure, not left without an answer. */
    @Test
    public void aSaleTheGatewayCannotBeReachedForIsAnsweredAsFailed() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            pointAt(socket.getLocalPort());
        }
        pay("12.50");
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith(app.getString(R.string.RalvoliaErrorTitle)));
    }

    /** A consumer's card is kept under the token the gateway gives, and the token gives the card back. */
    @Test
    public void aSavedCardComesBackFromItsToken() {
        RalvoliaActivity.saveCardRequest(app, "C7", "4580000000000000", "1299");
        runTheJob();
        String saved = answers.get(answers.size() - 1);
        assertTrue(saved, saved.startsWith("C7 T"));

        RalvoliaActivity.restoreCardRequest(app, saved.substring(3));
        runTheJob();
        assertEquals("4580000000000000 1299", answers.get(answers.size() - 1));
    }
}
