package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.cydeno.mcr.home.MainActivity;
import com.cydeno.mcr.message.FirebasePushNotificationHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import fcm.PushSender;

/** The shell part's jobs: push messages, the install daemon client, the Y-key hand-off, the sync-done icon. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @After
    public void resetLogLevel() {
        AppUtils.setLevel(null, android.util.Log.VERBOSE);
    }

    @Test
    public void pushMessageShowsItsTextAndRunsItsCommand() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearStartedServices();
        Map<String, String> data = new HashMap<>();
        data.put("message", "Price list updated");
        data.put("command", "setDebugLevel");
        data.put("commandData", "4");
        Intent delivered = PushSender.send(app, "cloud", data);
        assertNotNull("the manifest registers the push handler", delivered);
        assertEquals(delivered.getComponent(), shadowOf(app).getNextStartedService().getComponent());

        Robolectric.buildService(FirebasePushNotificationHandler.class, delivered).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(501);
        assertEquals("Price list updated", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull("the app's start made the notification's channel", manager.getNotificationChannel(shown.getChannelId()));
        assertEquals(4, AppUtils.getLevel());
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt("levelydeno", 0));

        data.clear();
        data.put("command", "applyCloudUpdate");
        data.put("commandData", "{\"doc\":1}");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("preferenceMCRMode", 1).commit();
        Robolectric.buildService(FirebasePushNotificationHandler.class, PushSender.send(app, "cloud", data)).create().startCommand(0, 2);
        assertEquals("the Free edition takes no cloud update", null,
                PreferenceManager.getDefaultSharedPreferences(app).getString("prefDocApplyCloudUpdate", null));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("preferenceMCRMode", 2).commit();
        Robolectric.buildService(FirebasePushNotificationHandler.class, PushSender.send(app, "cloud", data)).create().startCommand(0, 3);
        assertEquals("{\"doc\":1}", PreferenceManager.getDefaultSharedPreferences(app).getString("prefDocApplyCloudUpdate", null));
    }

    @Test
    public void installWithoutTheDaemonReportsTheFailedConnection() {
        final List<String> messages = new ArrayList<>();
        CtLoaderClient client = new CtLoaderClient();
        client.callback = new CtLoaderClient.InstallCallback() {
            @Override
            public void updateDownloadStatus() {
            }

            @Override
            public void updateInstallStatus(int status, String packageName, String path, String message, int progress) {
                messages.add(status + " " + message);
            }
        };
        new InstallCommandTask(client, "/sdcard/plugin.apk").run();
        assertEquals(1, messages.size());
        assertEquals("0 Connect service unsuccessfully", messages.get(0));
    }

    @Test
    public void ykeyChoiceOpensTheStoreOrSwitchesToManualCredit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new YkeyLauncher(activity, activity).onAction(1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.cydeno.ykey", opened.getDataString());

        new YkeyLauncher(activity, activity).onAction(0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("prefUseManualCredit", false));
    }

    @Test
    public void syncEndShowsTheDoneIconForFiveSeconds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showCloudSync(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.cloudIcon.getVisibility());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, activity.cloudIcon.getVisibility());
    }
}
