package com.meltatia.sdk.util;

import java.util.Arrays;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * ByteConvert2: byte array helpers.
 */
public final class ByteConvert2 {
  private ByteConvert2() {
  }

  /** The first length bytes of data (all of it when length is out of range). */
  public static byte[] subByteArray(byte[] data, int length) {
    if (data == null) {
      return null;
    }
    if (length < 0 || length > data.length) {
      length = data.length;
    }
    return Arrays.copyOf(data, length);
  }

  /** length bytes of data from offset. */
  public static byte[] subByteArray(byte[] data, int offset, int length) {
    return Arrays.copyOfRange(data, offset, offset + length);
  }
}
