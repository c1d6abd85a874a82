package com.meltatia.sdk.util;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * StringUtility: hex rendering of byte arrays for the trace log.
 */
public final class StringUtility {
  private StringUtility() {
  }

  public static String ByteArrayToString(byte[] data, int length) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < length && i < data.length; i++) {
      sb.append(String.format("%02X", data[i]));
    }
    return sb.toString();
  }

  public static String byteArray2String(byte[] data) {
    return data == null ? "" : ByteArrayToString(data, data.length);
  }
}
