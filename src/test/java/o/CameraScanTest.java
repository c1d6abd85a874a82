package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pax.dal.impl.ScannerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The camera and scanner part's jobs. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

    /** A PAX terminal's built-in scanner: the code read reaches the screen's callback, and the scan ends. */
    @Test
    public void paxScanReportsTheCodeRead() {
        final List<String> reports = new ArrayList<>();
        ScannerImpl engine = new ScannerImpl();
        ScanController scan = new ScanController(engine, new ScanCallback() {
            @Override
            public void report(String action, String text, String extra) {
                reports.add(text);
            }
        });
        scan.start();
        assertTrue(engine.isScanning());
        assertTrue(engine.present("4006381333931"));
        assertEquals(1, reports.size());
        assertEquals("4006381333931", reports.get(0));
        assertFalse(engine.isScanning());
        assertFalse(engine.present("123"));

        scan.start();
        engine.present("  ");
        assertEquals("?", reports.get(1));
    }
}
