package com.meltatia.sdk.util;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * ByteUtil: byte array helpers for the printer's barcode commands.
 */
public final class ByteUtil {
  private ByteUtil() {
  }

  public static byte[] concat(byte[] a, byte[] b) {
    byte[] out = new byte[a.length + b.length];
    System.arraycopy(a, 0, out, 0, a.length);
    System.arraycopy(b, 0, out, a.length, b.length);
    return out;
  }

  /** Code 128 data in code set B: the "{B" selector followed by the text. */
  public static byte[] generateDataForCode128(byte[] data) {
    return concat(new byte[] {'{', 'B'}, data);
  }
}
