package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import core.MsrReader;
import core.ReaderStream;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A card swiped through the built-in stripe head comes to the handler as its three tracks. */
@RunWith(RobolectricTestRunner.class)
public class MsrReaderTest {

  @Test
  public void swipedCardGivesItsTracks() throws Exception {
    AtomicReference<Bundle> got = new AtomicReference<>();
    MsrReader reader = MsrReader.getInstance();
    reader.handler = new Handler(Looper.getMainLooper(), msg -> {
      got.set(msg.getData());
      return true;
    });
    if (ReaderStream.instance == null) {
      ReaderStream.instance = new ReaderStream();
    }
    String swipe = "M\u001c%B4580000000000000^TEST/CARD^2812?\u001c;4580000000000000=2812?\u001c;123?\u0003\r\n\u0000";
    ReaderStream.instance.swipe(swipe.getBytes(StandardCharsets.ISO_8859_1));

    assertEquals(0x40, reader.readCard());
    long end = System.currentTimeMillis() + 5000;
    while (got.get() == null && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    Bundle tracks = got.get();
    assertNotNull(tracks);
    assertEquals("%B4580000000000000^TEST/CARD^2812?", tracks.getString("track1"));
    assertEquals(";4580000000000000=2812?", tracks.getString("track2"));
    assertEquals(";123?", tracks.getString("track3"));
  }
}
