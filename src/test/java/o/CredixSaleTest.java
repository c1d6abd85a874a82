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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import cloudstub.CloudBackend;
import paystub.CredixGateway;
import paystub.LocalTls;

/** The check-in fetches the Credix API key from the cloud; a Credix card sale sends it and is approved, a stale key is refused. */
@RunWith(RobolectricTestRunner.class)
public class CredixSaleTest {
    private CloudBackend cloud;
    private CredixGateway credix;
    private Application app;

    @Before
    public void startHosts() throws Exception {
        cloud = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, cloud.start(0));
        credix = new CredixGateway(0, "CK-1", "0881234", "clerk", "secret", 1000);
        HttpsURLConnection.setDefaultSSLSocketFactory(LocalTls.context().getSocketFactory());
        app = RuntimeEnvironment.getApplication();
        new ContextHolder(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(SyncService.PREF_RETAILER_ID, 7)
                .putString(SessionPrefs.KEY_CREDIT_CARD_SUPPLIER, "clerk secret 0881234")
                .putString(SessionPrefs.KEY_CREDIX_HOST, "127.0.0.1:" + credix.getPort()).commit();
    }

    @After
    public void stopHosts() {
        credix.stop();
        cloud.stop();
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue(what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The cloud hands out this key, and the cloud job going online checks in. */
    private void checkIn(String key) throws Exception {
        new SyncClient(ApiClient.baseUrl(app), DatabaseHelper.get(app))
                .call("POST", "/tables/keys", new JSONObject().put("id", "credix").put("token", key).toString());
        Robolectric.buildService(onGenericMotionEvent.class).create().get()
                .write(new Intent(app, onGenericMotionEvent.class).putExtra("code", onGenericMotionEvent.ONLINE));
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !SyncService.TASK_PING.equals(started.getStringExtra(SyncService.EXTRA_TASK))) {
            // the push and refresh that the job starts too are not looked at here
        }
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);
        waitFor("the key comes back", () -> key.equals(CredixKeyHolder.getKey()));
    }

    private void pay(String amount) {
        PaymentRequest sale = new PaymentRequest();
        sale.setAmount(amount);
        sale.setClientInputPan("4580000000000000");
        sale.setCardNumber("4580000000000000");
        sale.setExpirationDate("1228");
        shadowOf(app).clearStartedServices();
        PaymentService.start(app, sale);
        Intent work = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PaymentService.class, work).create().startCommand(0, 1);
    }

    /** The messages of the payment worker's answers, as they come. */
    static List<String> answers(Application app) {
        List<String> answers = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter(BroadcastSender.ACTION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent.getStringExtra(BroadcastSender.EXTRA_MESSAGE));
            }
        }, filter);
        return answers;
    }

    @Test
    public void aSaleIsApprovedWithTheCloudsKeyAndRefusedWithAStaleOne() throws Exception {
        List<String> answers = answers(app);

        checkIn("CK-1");
        pay("40.00");
        waitFor("the sale is approved", () -> answers.contains("Approved"));
        assertEquals(40.0, PaymentResults.getInstance().getLastTotal(), 0.001);

        checkIn("CK-0");
        pay("40.00");
        waitFor("the sale is refused", () -> answers.size() == 2);
        assertTrue(answers.get(1), answers.get(1).contains("(401)"));
    }

    /** A sale whose gateway can't be reached is answered with the failure, not left without an answer. */
    @Test
    public void aSaleTheGatewayCannotBeReachedForIsAnsweredAsFailed() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SessionPrefs.KEY_CREDIX_HOST, "127.0.0.1:" + closed).commit();
        List<String> answers = answers(app);

        pay("40.00");
        waitFor("the sale is answered", () -> answers.size() == 1);
        assertTrue(answers.get(0), answers.get(0).contains("ConnectException"));
    }
}
