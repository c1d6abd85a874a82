package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The document print screen (DocPrinter): a print run ends, and a failed network print closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class DocPrinterTest {

    @Test
    public void printRunEndsAndFailedNetworkPrintClosesTheScreen() {
        // a printer service left by an earlier test is gone
        printer.PrinterService running = printer.PrinterService.Companion.getInstance();
        if (running != null) {
            running.onDestroy();
        }
        PrinterActivity screen = Robolectric.buildActivity(PrinterActivity.class).create().get();
        screen.preferences = PreferenceManager.getDefaultSharedPreferences(screen);
        screen.settings = new SettingsStore();
        screen.settings.totalAmount = 12.5;
        screen.offlineMode = Boolean.FALSE;
        screen.printing = Boolean.TRUE;
        SettingsStore.save(Boolean.TRUE);

        screen.printDocument();

        assertFalse(screen.printing);
        assertFalse(SettingsStore.isPrinting());

        // No printer service runs, so the network print task fails and its listener closes the screen.
        setNextFocusRightId task = new setNextFocusRightId();
        task.callback = new DocPrinterListener(screen);
        task.setData(new String[] {"TOTAL 12.50"}, "00:11:22:33:44:55");
        task.print(PrintUtils.fingerprintFor(screen), "DocPrinter");
        assertTrue(screen.isFinishing());
    }
}
