/*
 * Builds an upper-case identifier from the current time, a process-wide counter and the process
 * id, packed into 10 bytes, hex-encoded and joined with part of a hash of a supplied seed.
 */
package common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

final class TraceId {
  /**
   * Shared by all instances; only its low 16 bits reach the id, so those bits repeat every 65536
   * calls.
   */
  private static final AtomicLong counter = new AtomicLong(0L);
  private final java.lang.String formatted;

  /**
   * Keeps the low 16 bits, high byte first; for example, 999 millis gives the bytes 0x03 and 0xE7.
   */
  private static byte[] toShortBytes(long l) {
    ByteBuffer buffer = ByteBuffer.allocate(2);
    buffer.putShort((short) l);
    buffer.order(ByteOrder.BIG_ENDIAN);
    buffer.position(0);
    return buffer.array();
  }

  @Override
  public final java.lang.String toString() {
    return formatted;
  }

  TraceId(IdSeedProvider seedProvider) {
    byte[] idBytes = new byte[10];
    long time = new Date().getTime();
    long seconds = time / 1000;
    long millis = time % 1000;
    long sequence = counter.incrementAndGet();
    short pid = Integer.valueOf(android.os.Process.myPid()).shortValue();
    ByteBuffer buffer = ByteBuffer.allocate(4);
    // The cast keeps only the low 32 bits of the seconds value.
    buffer.putInt((int) seconds);
    buffer.order(ByteOrder.BIG_ENDIAN);
    buffer.position(0);
    byte[] secondsBytes = buffer.array();
    idBytes[0] = secondsBytes[0];
    idBytes[1] = secondsBytes[1];
    idBytes[2] = secondsBytes[2];
    idBytes[3] = secondsBytes[3];
    byte[] millisBytes = toShortBytes(millis);
    idBytes[4] = millisBytes[0];
    idBytes[5] = millisBytes[1];
    byte[] sequenceBytes = toShortBytes(sequence);
    idBytes[6] = sequenceBytes[0];
    idBytes[7] = sequenceBytes[1];
    byte[] pidBytes = toShortBytes(pid);
    idBytes[8] = pidBytes[0];
    idBytes[9] = pidBytes[1];
    java.lang.String seedHash = HashUtils.hashHex(seedProvider.getSeed());
    java.lang.String hexPass = HashUtils.toHex(idBytes);
    // The three slices together span 20 hex characters taken from the 10 bytes. The first 12
    // characters of the seed hash are added after them, and the whole string is upper-cased.
    formatted = java.lang.String.format(Locale.US, "%s-%s-%s-%s", hexPass.substring(0, 12), hexPass.substring(12, 16), hexPass.subSequence(16, 20), seedHash.substring(0, 12)).toUpperCase(Locale.US);
  }
}
