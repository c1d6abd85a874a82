package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

import printerstub.SystemPrinterService;

/** The built-in printer: o.Printer binds the system binder "android.binder.printer" and sends the bitmap as 8-row bands. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SystemPrinterTest.PrinterServiceManager.class})
public class SystemPrinterTest {
    private static SystemPrinterService service;

    /** The terminal's service manager: it holds the system printer service under its name. */
    @Implements(className = "android.os.ServiceManager", isInAndroidSdk = false)
    public static class PrinterServiceManager extends ShadowServiceManager {
        @Implementation
        protected static IBinder getService(String name) {
            return "android.binder.printer".equals(name) ? service : ShadowServiceManager.getService(name);
        }
    }

    @Test
    public void bandsReachTheSystemPrinterUntilItsPaperRunsOut() throws Exception {
        service = new SystemPrinterService(9);
        // o.Printer waits until the service is there: it must be found under its name
        assertEquals(service, Class.forName("android.os.ServiceManager").getMethod("getService", String.class)
                .invoke(null, "android.binder.printer"));

        Printer printer = new Printer();
        printer.width = 8;
        printer.height = 8;
        printer.maxBytes = 8;
        printer.data = new byte[9];
        printer.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        printer.bitmap.eraseColor(Color.WHITE);
        // column 0: rows 0 and 2 black; column 3: row 7 black
        printer.bitmap.setPixel(0, 0, Color.BLACK);
        printer.bitmap.setPixel(0, 2, Color.BLACK);
        printer.bitmap.setPixel(3, 7, Color.BLACK);

        assertEquals(0, printer.getStatus());
        printer.print();

        assertArrayEquals(new byte[]{5, 0, 0, (byte) 0x80, 0, 0, 0, 0, 0}, service.printed());
        assertEquals(1, printer.getStatus());
    }

    @Test
    public void aBandWiderThanTallPrintsEveryColumn() throws Exception {
        service = new SystemPrinterService(100);
        Printer printer = new Printer();
        printer.width = 16;
        printer.height = 8;
        printer.maxBytes = 16;
        printer.data = new byte[17];
        printer.bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        printer.bitmap.eraseColor(Color.WHITE);
        // column 12: row 1 black
        printer.bitmap.setPixel(12, 1, Color.BLACK);

        printer.print();

        byte[] expected = new byte[17];
        expected[12] = 2;
        assertArrayEquals(expected, service.printed());
    }
}
