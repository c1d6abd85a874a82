/*
 * Drives the static CardReaderSdk API over a UsbCardChannel whose received stream collects every
 * byte written. The test compares that stream with the expected command bytes and GBK text, then
 * checks the status and data answered for a paper-out state.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.hardware.usb.UsbDevice;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/** The USB receipt printer gets a line with its alignment and style set first, a barcode, and answers its status. */
@RunWith(RobolectricTestRunner.class)
public class CardReaderSdkTest {

  @Test
  public void printsStyledLinesAndBarcodesOverUsb() throws Exception {
    // The object is not kept; the static methods that follow are what the test exercises.
    new CardReaderSdk(RuntimeEnvironment.getApplication(), "TP808");
    // A null device makes open return -1; a shadow UsbDevice opens with 0 and leaves the channel
    // in UsbCardChannel.current.
    assertEquals(-1, CardReaderSdk.open(null));
    assertEquals(0, CardReaderSdk.open(Shadow.newInstanceOf(UsbDevice.class)));
    UsbCardChannel printer = UsbCardChannel.current;

    // The call returns the number of bytes sent, not the length of the string: "Total 12.00" has
    // 11 characters, and with CRLF it becomes 13 GBK bytes.
    byte[] text = "Total 12.00\r\n".getBytes(Charset.forName("GBK"));
    assertEquals(text.length, CardReaderSdk.printWithFlags("Total 12.00", 1, 0x01 | 0x02, 2));
    ByteArrayOutputStream expected = new ByteArrayOutputStream();
    // The setup bytes and the text are expected in one buffer, in this order.
    expected.write(new byte[] {0x1B, 0x61, 1, 0x1B, 0x21, 0x09, 0x1D, 0x7C, 2, 0x1C, 0x2E});
    expected.write(text);
    assertArrayEquals(expected.toByteArray(), printer.received.toByteArray());

    // Clearing the buffer lets the barcode's bytes be compared on their own.
    printer.received.reset();
    CardReaderSdk.printBarcode("12");
    // The expected stream ends with 2, the length of "12", followed by its two digits.
    assertArrayEquals(new byte[] {0x1B, 0x61, 1, 0x1D, 0x48, 0, 0x1D, 0x77, 3, 0x1D, 0x68, 0x3C, 0x1D, 0x6B, 72, 2, '1', '2'},
        printer.received.toByteArray());

    // With paper out, getStatus returns 1, and getData returns the single byte the channel
    // answers.
    printer.setPaper(false);
    assertEquals(1, CardReaderSdk.getStatus());
    assertArrayEquals(new byte[] {0x1E}, CardReaderSdk.getData());
    CardReaderSdk.close();
  }
}
