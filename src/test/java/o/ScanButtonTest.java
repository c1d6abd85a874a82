package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cydeno.mcr.home.MainActivity;
import com.pax.dal.impl.ScannerImpl;
import com.pax.neptunelite.api.NeptuneLiteUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/** The scan button of a scanning screen (o.ScannerClickListener). */
@RunWith(RobolectricTestRunner.class)
public class ScanButtonTest {

    private ScanScreen screenOn(Activity activity) {
        ScanScreen screen = new ScanScreen();
        activity.getFragmentManager().beginTransaction().add(screen, "scan").commitNow();
        return screen;
    }

    /** Without a built-in scanner the button opens the camera capture dialog, set to go on capturing. */
    @Test
    public void withoutScannerTheCameraDialogOpens() {
        ShadowBuild.setManufacturer("Google");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScanScreen screen = screenOn(activity);
        new ScannerClickListener(screen).onClick(new View(activity));
        ShadowLooper.idleMainLooper();
        setHeaderDividersEnabled dialog =
                (setHeaderDividersEnabled) activity.getFragmentManager().findFragmentByTag("continuousCaptureDialog");
        assertNotNull(dialog);
        assertTrue(dialog.continuous);
    }

    /** On a PAX terminal the button opens the built-in scanner, and its read reaches the screen's activity. */
    @Test
    public void onPaxTheScannerReadReachesTheScreen() {
        ShadowBuild.setManufacturer("PAX");
        ScanningActivity activity = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        ScanScreen screen = screenOn(activity);
        new ScannerClickListener(screen).onClick(new View(activity));
        assertTrue(screen.scanner instanceof setLeftStripDrawable);
        ScannerImpl engine = (ScannerImpl) NeptuneLiteUser.getInstance().getDal(activity).getScanner();
        assertTrue(engine.present("7290000000015"));
        assertEquals("7290000000015", activity.code);
        // the read ends the scan; the next scan's blank read comes back as "?"
        assertFalse(engine.isScanning());
        new ScannerClickListener(screen).onClick(new View(activity));
        engine.present("  ");
        assertEquals("?", activity.code);
    }

    public static class ScanningActivity extends HostActivity implements ScanCallback {
        String code;

        @Override
        public void report(String action, String text, String extra) {
            code = text;
        }
    }
}
