package com.meltatia.sdk.common;

import android.os.Build;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * Common: the terminal model (Build.MODEL, upper case, spaces as underscores).
 */
public final class Common {
  private Common() {
  }

  public static String getModel() {
    String model = Build.MODEL;
    return model == null ? "" : model.trim().replace(" ", "_").toUpperCase();
  }

  /** Whether value is one of values. */
  public static boolean isInner(int value, int[] values) {
    for (int v : values) {
      if (v == value) {
        return true;
      }
    }
    return false;
  }
}
