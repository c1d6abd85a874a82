package com.meltatia.sdk.util;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * ByteConvertStringUtil: hex text of a byte array.
 */
public final class ByteConvertStringUtil {
  private ByteConvertStringUtil() {
  }

  public static String bytesToHexString(byte[] data, boolean upperCase) {
    String hex = StringUtility.byteArray2String(data);
    return upperCase ? hex : hex.toLowerCase();
  }
}
