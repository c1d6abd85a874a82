/*
 * Checks that the lamp setters of LedController write text commands ending in CR LF, and that a
 * serial port is opened along the way. A listener records each written chunk as a UTF-8 string.
 * The writes come from another thread, so waitFor polls the synchronized list with a five-second
 * cap.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The traffic light's lamps are switched by LEDnnON/OFF lines on its serial line, set up at the start. */
@RunWith(RobolectricTestRunner.class)
public class TrafficLightTest {

  @Test
  public void lampCommandsReachTheSerialLine() throws Exception {
    List<String> sent = new ArrayList<>();
    LedController.getInstance(0);
    LedController.setListener(data -> {
      synchronized (sent) {
        sent.add(new String(data, StandardCharsets.UTF_8));
      }
    });

    LedController.setLeftRedLed(true);
    waitFor(sent, 1);
    LedController.setRightGreenLed(false);
    waitFor(sent, 2);

    assertTrue(sent.contains("LED01ON\r\n"));
    assertTrue(sent.contains("LED04OFF\r\n"));
    long end = System.currentTimeMillis() + 5000;
    while (SerialPortManager.getSerialPort() == null && System.currentTimeMillis() < end) {
      Thread.sleep(20);
    }
    assertEquals("", SerialPortManager.getSerialPort().path);
    LedController.setListener(null);
  }

  /**
   * Returns once n entries are recorded, or after five seconds without failing; a timeout then
   * shows up in the contains checks that follow.
   */
  private static void waitFor(List<String> sent, int n) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (System.currentTimeMillis() < end) {
      synchronized (sent) {
        if (sent.size() >= n) {
          return;
        }
      }
      Thread.sleep(10);
    }
  }
}
