package com.cydeno.mcr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydeno.mcr.R;


import o.CurrentOrder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A new sale starts from an empty order (other tests in this JVM leave theirs behind). */
    @Before
    public void emptyOrder() {
        CurrentOrder.reset();
    }

    /** Starts the app as a new user: the edition choice first, then the button pressed. */
    private static MainActivity start(int button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sale_screen).getVisibility());
        choice.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void anAmountTypedOnTheKeypadShowsInTheTotal() {
        MainActivity activity = start(AlertDialog.BUTTON_POSITIVE);
        View saleScreen = activity.findViewById(R.id.sale_screen);
        assertEquals(View.VISIBLE, saleScreen.getVisibility());
        assertNotNull(activity.findViewById(R.id.grid_container));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shell_7f09023d).getVisibility());
        for (String key : new String[] {"1", "2", "11", "5", "0", "24"}) {
            saleScreen.findViewWithTag(key).performClick();
        }
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        TextView total = activity.findViewById(R.id.keypad_total);
        assertEquals("Total 12.50 ₪", total.getText().toString().trim());
    }

    @Test
    public void choosingProWithoutAnAccountLeavesTheChoiceOpen() {
        MainActivity activity = start(AlertDialog.BUTTON_NEGATIVE);
        // MCR Pro's registration form (o.CloudAccountTest), left without sending
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sale_screen).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1, activity.preferences.getInt(MainActivity.MODE_KEY, -1));
    }

    @Test
    public void theBootBroadcastStartsTheApp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            started = Shadows.shadowOf(context).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
