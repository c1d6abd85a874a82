package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.BridgeThread;
import app.CommType;
import app.IntegratedBridge;

/**
 * The payment bridge relays a client's frame on 127.0.0.1:2015 to the terminal, and the reply back; a
 * bridge that found no terminal ends and leaves the port to the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeServiceTest {

  private static void start(CommType type) {
    Intent start = new Intent(RuntimeEnvironment.getApplication(), BridgeService.class).putExtra("CommType", type);
    Robolectric.buildService(BridgeService.class, start).create().startCommand(0, 1);
  }

  @Test
  public void relaysFramesBetweenClientAndTerminalAfterABridgeWithNoTerminal() throws Exception {
    // over Bluetooth with no paired terminal: the bridge drops its first client and ends
    start(CommType.BT);
    Socket dropped = connect();
    dropped.setSoTimeout(5000);
    assertEquals(-1, dropped.getInputStream().read());
    dropped.close();
    // the port closes with it
    long closed = System.currentTimeMillis() + 5000;
    while (System.currentTimeMillis() < closed) {
      try {
        new Socket(InetAddress.getLoopbackAddress(), 2015).close();
        Thread.sleep(50);
      } catch (java.io.IOException refused) {
        break;
      }
    }
    Thread.sleep(200);

    start(CommType.INTEGRATED_PAX);
    Socket client = connect();
    byte[] frame = {2, 0, 45, 'h', 'i', -22, 32, 3};
    client.getOutputStream().write(frame);

    ByteArrayOutputStream got = new ByteArrayOutputStream();
    long end = System.currentTimeMillis() + 5000;
    while (!contains(got.toByteArray(), frame) && System.currentTimeMillis() < end) {
      got.write(IntegratedBridge.terminal.takeRequests());
      Thread.sleep(20);
    }
    assertTrue("the terminal got the frame", contains(got.toByteArray(), frame));

    byte[] reply = {2, 0, 45, 'o', 'k', -22, 32, 3};
    IntegratedBridge.terminal.reply(reply);
    client.setSoTimeout(5000);
    InputStream in = client.getInputStream();
    byte[] back = new byte[reply.length];
    int n = 0;
    while (n < back.length) {
      int r = in.read(back, n, back.length - n);
      if (r < 0) {
        break;
      }
      n += r;
    }
    assertArrayEquals(reply, back);
    client.close();
  }

  @Test
  public void aBridgeThatCannotListenEndsInsteadOfRunningWithoutAListener() throws Exception {
    // another socket holds the bridge's port (or a bridge of the other case still listens on it)
    ServerSocket holder = null;
    try {
      holder = new ServerSocket(2015, 50, InetAddress.getLoopbackAddress());
    } catch (BindException held) {
    }
    try {
      new BridgeThread(CommType.INTEGRATED_PAX, RuntimeEnvironment.getApplication()).run();
    } finally {
      if (holder != null) {
        holder.close();
      }
    }
  }

  private static Socket connect() throws Exception {
    long end = System.currentTimeMillis() + 5000;
    while (true) {
      try {
        return new Socket(InetAddress.getLoopbackAddress(), 2015);
      } catch (java.io.IOException e) {
        if (System.currentTimeMillis() > end) {
          throw e;
        }
        Thread.sleep(50);
      }
    }
  }

  private static boolean contains(byte[] all, byte[] part) {
    for (int i = 0; i + part.length <= all.length; i++) {
      if (Arrays.equals(Arrays.copyOfRange(all, i, i + part.length), part)) {
        return true;
      }
    }
    return false;
  }
}
