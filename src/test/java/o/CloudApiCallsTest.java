/*
 * Drives the cloud job service (onGenericMotionEvent) and SyncService against a CloudBackend
 * running on loopback, then checks what lands in the back end's tables and in the app's
 * preferences. Each test starts a fresh back end, points ApiClient at it through a system property
 * and stores retailer 7, so every cloud row the app writes should carry that id. Cloud writes
 * finish asynchronously, so back-end results are polled with waitFor. Local broadcasts are
 * delivered by idling the main looper.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import java.util.List;
import java.util.concurrent.Callable;

import cloudstub.CloudBackend;

/** The cloud's named calls that the cloud job and the sync service start, against the stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CloudApiCallsTest {
    private CloudBackend backend;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void startBackend() throws Exception {
        backend = new CloudBackend();
        // The string returned by start(0) becomes the URL property, so ApiClient calls made in
        // this test reach this back end.
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        app = RuntimeEnvironment.getApplication();
        // Constructed for its side effect alone, since the instance is not kept.
        new ContextHolder(app);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Retailer 7 is what the Z-submit test later expects in the cloud row's retailerid.
        prefs.edit().putInt(SyncService.PREF_RETAILER_ID, 7).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Clearing the property keeps a later test class from being pointed at a back end that is
        // already stopped.
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    /**
     * Polls the condition every 100 ms for up to 20 seconds and fails with the given message once
     * the deadline passes while it is still false. A condition that is already true returns
     * without sleeping.
     */
    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue(what, System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    /**
     * Puts the command under "code" and the optional bundle under "data", then hands the intent
     * straight to write on a freshly created service instead of going through a service start.
     */
    private void runJob(int command, Bundle data) {
        Intent intent = new Intent(app, onGenericMotionEvent.class).putExtra("code", command);
        if (data != null) {
            intent.putExtra("data", data);
        }
        Robolectric.buildService(onGenericMotionEvent.class).create().get().write(intent);
    }

    @Test
    public void zSubmitKeepsTheZIndexInTheCloudAndAnswersInsideTheApp() throws Exception {
        // The last Z index is 4, so a successful submit should store 5 both locally and in the
        // cloud row.
        prefs.edit().putLong("preferenceLastZDocIndex", 4L).commit();
        // A one-element array lets the anonymous receiver hand back the broadcast it got.
        final Intent[] answer = new Intent[1];
        IntentFilter filter = new IntentFilter(onGenericMotionEvent.ACTION_RESULT);
        // The filter also accepts the default category, so a result broadcast that carries it
        // still matches.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answer[0] = intent;
            }
        }, filter);
        Bundle z = new Bundle();
        z.putString("number", "1-5");
        z.putDouble("price", 120.5);
        z.putString("preferenceLastZDocInvoiceTime", "2026-12-14 21:30:00");
        runJob(onGenericMotionEvent.Z_SUBMIT, z);
        // Local broadcasts are delivered through the main looper, so it is idled before answer[0]
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("SUCCESS", answer[0].getStringExtra(onGenericMotionEvent.EXTRA_STATUS));
        assertEquals(5L, prefs.getLong("preferenceLastZDocIndex", 0L));
        // The local index is checked at once, but the cloud write is awaited separately because it
        // arrives later.
        waitFor("the Z index reaches the cloud", () -> !backend.rows("documentindexes").isEmpty());
        JSONObject row = backend.rows("documentindexes").get(0);
        assertEquals(5L, row.getLong("z_doc_index"));
        assertEquals("2026-12-14 21:30:00", row.getString("z_doc_invoice_pos"));
        assertEquals(7, row.getInt("retailerid"));
    }

    @Test
    public void goingOnlineFetchesTheSmsKey() throws Exception {
        // Seeds the keys table directly through a sync client, so the check-in has an sms row with
        // token K-77 to return.
        new SyncClient(ApiClient.baseUrl(app), DatabaseHelper.get(app))
                .call("POST", "/tables/keys", new JSONObject().put("id", "sms").put("token", "K-77").toString());
        runJob(onGenericMotionEvent.ONLINE, null);
        Intent started;
        // Skips every other service the ONLINE job started until it reaches the one whose task is
        // TASK_PING. The loop ends with null if there is none.
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !SyncService.TASK_PING.equals(started.getStringExtra(SyncService.EXTRA_TASK))) {
            // the push and refresh the job starts too are not looked at here
        }
        assertTrue("the job starts the check-in", started != null);
        // The found intent is run through a real SyncService create and start, so the ping reaches
        // the back end.
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);

        // Passes once the token from the keys row is stored under the SMS key preference.
        waitFor("the SMS key comes back", () -> "K-77".equals(prefs.getString(AppConfig.PREF_SMS_KEY, null)));
    }
}
