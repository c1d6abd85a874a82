/*
 * Registers KeyEventRegistrar twice, sends hardware key broadcasts, and listens through
 * LocalBroadcastManager for the commands it forwards. It checks three things: a key is forwarded
 * once despite the double register, a blank key is not forwarded, and nothing arrives after
 * unregister.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HwKeyForwardingTest {
    @Test
    public void hardwareKeyIsForwardedToTheClearingScreensOnce() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> commands = new ArrayList<>();
        IntentFilter filter = new IntentFilter("CLEARINGAPP.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                commands.add(intent);
            }
        }, filter);

        KeyEventRegistrar registrar = new KeyEventRegistrar();
        registrar.context = app;
        registrar.register();
        // The second register must not add a second receiver; otherwise F3 would arrive twice and
        // the count below would be 2.
        registrar.register();
        app.sendBroadcast(new Intent("").addCategory(Intent.CATEGORY_DEFAULT).putExtra("HWKeyEvent", "F3"));
        // A key made only of spaces is expected to produce no command.
        app.sendBroadcast(new Intent("").addCategory(Intent.CATEGORY_DEFAULT).putExtra("HWKeyEvent", "  "));
        // Robolectric queues broadcasts on the main looper, and idling it delivers them before the
        // checks run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, commands.size());
        // The forwarded intent carries command 2, status -1 and the key name as its extra.
        assertEquals(2, commands.get(0).getIntExtra("CLEARINGAPP.COMMAND", 0));
        assertEquals(-1, commands.get(0).getIntExtra("CLEARINGAPP.STATUS", 0));
        assertEquals("F3", commands.get(0).getStringExtra("CLEARINGAPP.EXTRA"));

        registrar.unregister();
        app.sendBroadcast(new Intent("").addCategory(Intent.CATEGORY_DEFAULT).putExtra("HWKeyEvent", "F4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, commands.size());
    }
}
