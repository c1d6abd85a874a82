package com.meltatia.sdk.util;

import android.os.Build;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SystemUtil: the terminal's build facts.
 */
public final class SystemUtil {
  private SystemUtil() {
  }

  public static String getProperty(String key) {
    try {
      Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
      return value == null ? "" : value.toString();
    } catch (Exception e) {
      return "";
    }
  }

  public static boolean isLogoAisino() {
    return "aisino".equalsIgnoreCase(Build.BRAND);
  }

  public static String getCustomSN() {
    return getProperty("ro.serialno");
  }
}
