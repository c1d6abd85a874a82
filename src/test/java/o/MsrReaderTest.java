package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import core.InternalReaderDevice;
import core.MsrReader;
import core.ReaderStream;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** A card swiped through the built-in stripe head, or read from a head on a slot, comes to the handler as its three tracks. */
@RunWith(RobolectricTestRunner.class)
public class MsrReaderTest {
  private static final String SWIPE =
      "M\u001c%B4580000000000000^TEST/CARD^2812?\u001c;4580000000000000=2812?\u001c;123?\u0003\r\n\u0000";

  /** Reads a card and gives what the handler was told of it. */
  private static Bundle readCard(MsrReader reader) throws InterruptedException {
    AtomicReference<Bundle> got = new AtomicReference<>();
    reader.handler = new Handler(Looper.getMainLooper(), msg -> {
      got.set(msg.getData());
      return true;
    });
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
    return tracks;
  }

  @Test
  public void swipedCardGivesItsTracks() throws Exception {
    MsrReader reader = MsrReader.getInstance();
    if (ReaderStream.instance == null) {
      ReaderStream.instance = new ReaderStream();
    }
    ReaderStream.instance.swipe(SWIPE.getBytes(StandardCharsets.ISO_8859_1));
    readCard(reader);
  }

  /** A head on a slot of its own that hands the card over in two reads gives the whole card, in order. */
  @Test
  public void aSlotHeadsTwoReadsMakeOneCard() throws Exception {
    byte[] card = SWIPE.getBytes(StandardCharsets.ISO_8859_1);
    ConcurrentLinkedQueue<byte[]> reads = new ConcurrentLinkedQueue<>(Arrays.asList(
        Arrays.copyOfRange(card, 0, 40), Arrays.copyOfRange(card, 40, card.length)));
    MsrReader reader = MsrReader.getInstance();
    ReflectionHelpers.setField(reader, "slotAllocator", new InternalReaderDevice() {
      @Override
      public int readStatus(byte[] status) {
        status[0] = 0x40;
        return 1;
      }

      @Override
      public int readData(byte[] buffer) {
        byte[] read = reads.poll();
        if (read == null) {
          return 0;
        }
        System.arraycopy(read, 0, buffer, 0, read.length);
        return read.length;
      }
    });
    try {
      Bundle tracks = readCard(reader);
      assertEquals(card.length, tracks.getInt("RawDataSize"));
      assertEquals(SWIPE, new String(tracks.getByteArray("RawData"), 0, card.length, StandardCharsets.ISO_8859_1));
    } finally {
      ReflectionHelpers.setField(reader, "slotAllocator", null);
    }
  }
}
