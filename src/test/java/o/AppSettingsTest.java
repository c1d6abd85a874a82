/*
 * Walks the settings screens starting from the main activity. After the launch dialog is accepted,
 * the keypad key tagged "303" starts SettingsActivity, whose second row starts
 * AppSettingsActivity, whose first preference row starts the system tethering settings. Each step
 * takes the intent the previous activity started and builds the next activity from it by hand.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The keypad's Settings key leads to the app's settings, whose tethering row opens the system's. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void theTetheringRowOpensTheSystemTetheringSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog shown at launch is accepted through its positive button, and the
        // looper is idled again before the keypad is searched.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The key is found by its view tag inside fragment_container.
        main.findViewById(R.id.fragment_container).findViewWithTag("303").performClick();

        Activity keypadSettings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView rows = keypadSettings.findViewById(android.R.id.list);
        // performItemClick takes a zero-based position, so 1 is the second row.
        shadowOf(rows).performItemClick(1);

        Intent opened = shadowOf(keypadSettings).getNextStartedActivity();
        assertEquals(AppSettingsActivity.class.getName(), opened.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(AppSettingsActivity.class, opened).setup().get();
        // Idling lets the preference list attach and lay out its rows. Until then the RecyclerView
        // has no child to click.
        ShadowLooper.idleMainLooper();
        ViewGroup content = settings.findViewById(android.R.id.content);
        // The preference list is expected to be the first child of the content view, and its first
        // row is the tethering one.
        RecyclerView preferences = (RecyclerView) content.getChildAt(0);
        preferences.getChildAt(0).performClick();

        Intent tether = shadowOf(settings).getNextStartedActivity();
        // Only the component's class name is checked, not its package.
        assertEquals("com.android.settings.TetherSettings", tether.getComponent().getClassName());
    }
}
