package com.meltatia.sdk.util;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * ErrorCode: splits a driver's return value into its software part (the low 16 bits, an errno-like
 * negative number) and its hardware part (the high bits).
 */
public final class ErrorCode {
  private ErrorCode() {
  }

  public static int transfer2SoftWareErrorCode(int code) {
    if (code >= 0) {
      return 0;
    }
    int soft = (-code) & 0xFFFF;
    return soft == 0 ? 0 : -soft;
  }

  public static int transfer2HardWareErrorCode(int code) {
    if (code >= 0) {
      return 0;
    }
    return -((-code) >>> 16);
  }
}
