package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ESC/POS driver prints text and images on the printer port, and reads the paper sensors' state. */
@RunWith(RobolectricTestRunner.class)
public class PrinterDriverTest {
    private Connection printer;

    @Before
    public void setUp() {
        printer = new Connection();
        Connection.instance = printer;
    }

    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    @Test
    public void textAndImageArePrinted() throws Exception {
        PrinterDriver driver = new PrinterDriver("");
        driver.printText("TOTAL 12.50", 1, 0, 0);
        Bitmap logo = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.WHITE);
        logo.setPixel(0, 0, Color.BLACK);
        driver.printBitmap(logo);

        byte[] paper = printer.printed();
        int text = indexOf(paper, "TOTAL 12.50".getBytes(StandardCharsets.ISO_8859_1));
        assertTrue(text > 0);
        // centred, and the attributes reset after the line
        assertTrue(indexOf(paper, new byte[]{0x1B, 0x61, 1}) < text);
        assertTrue(indexOf(paper, new byte[]{0x1B, 0x21, 0x00}) > text);
        // GS v 0: two bytes a row, two rows, the one black dot first
        assertTrue(indexOf(paper, new byte[]{0x1D, 0x76, 0x30, 0, 2, 0, 2, 0, (byte) 0x80, 0, 0, 0}) > text);
    }

    @Test
    public void paperSensorsTellCoverAndPaperEnd() {
        PrinterDriver driver = new PrinterDriver();
        assertEquals(0, driver.queryPaperSensors());
        printer.setPaperOut(true);
        assertEquals(0x20, driver.queryPaperSensors());
        printer.setCoverOpen(true);
        assertEquals(0x10, driver.queryPaperSensors());
        assertEquals(0, driver.queryStatusRetry());
        assertTrue(printer.statusQueries() >= 7);
    }

    /** A charset switched from plain to Farsi prints Arabic in its code page; from Farsi to UTF-8, in UTF-8. */
    @Test
    public void aSwitchedCharsetPrintsInTheNewEncoding() throws Exception {
        PrinterDriver driver = new PrinterDriver("");
        driver.setCharset("FARSI");
        driver.printText("\u0633\u0644\u0627\u0645", 0, 0, 0);
        assertTrue(indexOf(printer.printed(), "\u0633\u0644\u0627\u0645".getBytes("ISO-8859-6")) > 0);

        driver.setCharset("UTF-8");
        driver.printText("caf\u00e9", 0, 0, 0);
        assertTrue(indexOf(printer.printed(), "caf\u00e9".getBytes(StandardCharsets.UTF_8)) > 0);
    }
}

