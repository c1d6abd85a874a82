package com.meltatia.sdk.util;

import android.content.Context;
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

  public static boolean isLogoCUP() {
    return "cup".equalsIgnoreCase(Build.BRAND);
  }

  public static boolean isModelWizarpos() {
    return getSystemModel().startsWith("WIZARPOS");
  }

  public static String getSystemModel() {
    return Build.MODEL == null ? "" : Build.MODEL.toUpperCase();
  }

  /** The version code of an installed app, -1 when it is not installed. */
  public static int getAPPVersionCodeFromAPP(Context context, String packageName) {
    try {
      return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    } catch (Exception e) {
      return -1;
    }
  }

  public static String getCustomSN() {
    return getProperty("ro.serialno");
  }
}
