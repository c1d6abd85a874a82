/*
 * Creates a virtual display flagged as a presentation display and starts PresentationService. It
 * checks that the service posts notification 0x23f, whose tap opens MainActivity. It also checks
 * that the latest dialog is a PresentationDisplay that is showing.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.display.DisplayManager;

import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** With a presentation display attached, the service shows the customer display there. */
@RunWith(RobolectricTestRunner.class)
public class PresentationServiceTest {

    @Test
    public void showsTheCustomerDisplayOnAPresentationScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // the app targets SDK 32: the service's hidden tag is targetSdkVersion - 12 chars of 20
        app.getApplicationInfo().targetSdkVersion = 32;
        // A 1024 x 600 display at 160 dpi. The presentation flag puts it in the presentation
        // category of DisplayManager.
        app.getSystemService(DisplayManager.class).createVirtualDisplay("customer", 1024, 600, 160, null,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION);
        // An empty Intent is enough to start the service here.
        Robolectric.buildService(PresentationService.class, new Intent()).create().startCommand(0, 1);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0x23f);
        // The notification's target is read from the intent saved in its PendingIntent.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the presentation itself, and it must be showing.
        assertTrue(dialog instanceof PresentationDisplay);
        assertTrue(dialog.isShowing());
    }
}
