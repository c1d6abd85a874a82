package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydeno.mcr.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** With a presentation display attached, the app shows the customer the sale there as it is keyed. */
@RunWith(RobolectricTestRunner.class)
public class PresentationServiceTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theCustomerSeesTheSaleOnThePresentationScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // the app targets SDK 32: the service's hidden tag is targetSdkVersion - 12 chars of 20
        app.getApplicationInfo().targetSdkVersion = 32;
        app.getSystemService(DisplayManager.class).createVirtualDisplay("customer", 1024, 600, 160, null,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("preferenceMCRMode", 0)
                .putBoolean("prefBluetoothEnable", false).commit();
        CurrentOrder.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !PresentationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the presentation service is started", started);
        Robolectric.buildService(PresentationService.class, started).create().startCommand(0, 1);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0x23f);
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        Dialog customer = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PresentationDisplay) {
                customer = dialog;
            }
        }
        assertNotNull(customer);
        assertTrue(customer.isShowing());

        // 9.90 + 5 on the sale keypad
        View keypad = activity.getFragmentManager().findFragmentByTag("SaleKeypadFragment").getView();
        for (String key : new String[] {"9", "11", "9", "0", "24", "5", "24"}) {
            keypad.findViewWithTag(key).performClick();
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        List<String> seen = new ArrayList<>();
        texts(customer.getWindow().getDecorView(), seen);
        String item = activity.getString(com.cydeno.mcr.R.string.open_item);
        assertTrue(seen.toString(), seen.contains(item + "   9.90"));
        assertTrue(seen.toString(), seen.contains(item + "   5.00"));
        assertTrue(seen.toString(), seen.contains("Total 14.90 \u20aa"));
    }
}
