package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cloudstub.CloudBackend;

/** The cloud job going online starts the check-in, which fetches the SMS key from the stand-in on loopback (the Z job is in ZDocViewerTest). */
@RunWith(RobolectricTestRunner.class)
public class CloudApiCallsTest {
    private CloudBackend backend;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void startBackend() throws Exception {
        backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        app = RuntimeEnvironment.getApplication();
        new ContextHolder(app);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putInt(SyncService.PREF_RETAILER_ID, 7).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue(what, System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    private void runJob(int command, Bundle data) {
        Intent intent = new Intent(app, onGenericMotionEvent.class).putExtra("code", command);
        if (data != null) {
            intent.putExtra("data", data);
        }
        Robolectric.buildService(onGenericMotionEvent.class).create().get().write(intent);
    }

    @Test
    public void goingOnlineFetchesTheSmsKey() throws Exception {
        new SyncClient(ApiClient.baseUrl(app), DatabaseHelper.get(app))
                .call("POST", "/tables/keys", new JSONObject().put("id", "sms").put("token", "K-77").toString());
        runJob(onGenericMotionEvent.ONLINE, null);
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !SyncService.TASK_PING.equals(started.getStringExtra(SyncService.EXTRA_TASK))) {
            // the push and refresh the job starts too are not looked at here
        }
        assertTrue("the job starts the check-in", started != null);
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);

        waitFor("the SMS key comes back", () -> "K-77".equals(prefs.getString(AppConfig.PREF_SMS_KEY, null)));
    }
}
