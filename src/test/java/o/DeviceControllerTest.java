/*
 * Feeds request codes to DeviceController and checks three things: the commands its worker
 * recorded, the last value kept, and the error message posted to the handler. The handler keeps
 * copies because a Message is recycled after handleMessage returns.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** o.DeviceController turns request codes into device commands; the device stand-in keeps what it was sent. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControllerTest {

  @Test
  public void codesBecomeCommandsOrAnError() {
    List<Message> posted = new ArrayList<>();
    Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        Message copy = Message.obtain();
        copy.copyFrom(msg);
        posted.add(copy);
      }
    };
    // Id 7 comes back as the error message's obj.
    DeviceController controller = new DeviceController(7, RuntimeEnvironment.getApplication(), handler, null);

    controller.dispatch(10, 5);
    controller.dispatch(10, 48);
    controller.handle(Commands.RESET.clone(), true);
    // model is changed to 999 before code 11 is dispatched. The last posted message is then an
    // error with what 3, arg1 11 and arg2 -1.
    controller.model = 999;
    controller.dispatch(11, 1);
    // Idling the main looper runs handleMessage for everything posted so far.
    shadowOf(Looper.getMainLooper()).idle();

    List<byte[]> sent = controller.worker.sent();
    assertEquals(3, sent.size());
    // The expected first command is PREFIX with the value byte 5 appended, one byte longer than
    // PREFIX.
    byte[] valued = new byte[Commands.PREFIX.length + 1];
    System.arraycopy(Commands.PREFIX, 0, valued, 0, Commands.PREFIX.length);
    valued[Commands.PREFIX.length] = 5;
    assertArrayEquals(valued, sent.get(0));
    assertArrayEquals(Commands.RESET, sent.get(1));
    assertArrayEquals(Commands.MODE_ONE, sent.get(2));
    assertEquals(48, controller.lastValue);
    assertEquals(1, controller.worker.state);

    Message error = posted.get(posted.size() - 1);
    assertEquals(3, error.what);
    assertEquals(11, error.arg1);
    assertEquals(-1, error.arg2);
    assertEquals(7, error.obj);
  }
}
