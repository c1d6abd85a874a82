/*
 * Opens the serial port manager at 19200 baud and checks that sending fails while no listener is
 * set. It then feeds received bytes holding two CRLF-ended lines and sends one command once a
 * listener is in place.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A serial device's text reaches the listener line by line; text is sent only with a listener set. */
@RunWith(RobolectricTestRunner.class)
public class SerialLineTest {

  @Test
  public void linesComeInAndTextGoesOut() {
    Application app = RuntimeEnvironment.getApplication();
    PreferenceStore.getPreferences(app).edit().putLong("preferenceDeviceHwType", 0L).commit();
    SerialPortManager manager = SerialPortManager.open(app, 0, "BAUD_19200");
    SerialDevice line = SerialDevice.line("/dev/ttySAC0");
    assertEquals(19200, line.rate);

    assertFalse("no listener, nothing sent", manager.send("ping"));
    List<String> lines = new ArrayList<>();
    manager.listener = lines::add;
    line.receive("12.50\r\nOK\r\n".getBytes(StandardCharsets.UTF_8));
    // Each CRLF ends a line and is stripped, so "12.50\r\nOK\r\n" yields exactly two lines, with
    // no empty line after the final terminator.
    assertEquals(Arrays.asList("12.50", "OK"), lines);

    assertTrue(manager.send("W"));
    // The written bytes are exactly the sent text, with no line ending added.
    assertEquals("W", new String(line.written.toByteArray(), StandardCharsets.UTF_8));
  }
}
