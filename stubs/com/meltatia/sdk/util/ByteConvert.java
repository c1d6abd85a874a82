package com.meltatia.sdk.util;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * ByteConvert: four bytes to an int.
 */
public final class ByteConvert {
  private ByteConvert() {
  }

  public static int byte2int4(byte[] data, int offset, boolean bigEndian) {
    int v = 0;
    for (int i = 0; i < 4; i++) {
      int b = data[offset + (bigEndian ? i : 3 - i)] & 0xFF;
      v = (v << 8) | b;
    }
    return v;
  }
}
