package com.meltatia.sdk.util;

import android.util.Log;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * Debug: the SDK's trace log.
 */
public final class Debug {
  private Debug() {
  }

  public static void debug(String msg) {
    Log.d("MeltatiaSDK", String.valueOf(msg));
  }
}
