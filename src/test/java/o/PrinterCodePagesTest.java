package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

/** o.PinPadUiConfig encodes text in the printer's code page, picks the page's select command and names a page code. */
public class PrinterCodePagesTest {

  @Test
  public void pagesEncodeSelectAndName() {
    assertArrayEquals(new byte[]{'A', (byte) 0xE9}, PinPadUiConfig.encode("A\u00e9", Locale.US, 16));
    assertArrayEquals(new byte[]{(byte) 0x82}, PinPadUiConfig.encode("\u00e9", Locale.US, 0));
    assertArrayEquals(new byte[]{(byte) 0x80}, PinPadUiConfig.encode("\u05d0", Locale.US, 21));
    // No served table for a Thai page: ASCII passes, Thai becomes '?'.
    assertArrayEquals(new byte[]{'a', '?'}, PinPadUiConfig.encode("a\u0e01", Locale.US, 23));
    assertArrayEquals(new byte[]{0x1B, 0x74, 17}, PinPadUiConfig.pageBytes(17, false));
    assertNull(PinPadUiConfig.pageBytes(-2, false));
    assertEquals("Page 28 1251 (Cyrillic)",
        PinPadUiConfig.pageName(new byte[]{0x31, 0x30, 0x30, 0x30, 0x31, 0x30, 0x30, 0x30}));
  }
}
