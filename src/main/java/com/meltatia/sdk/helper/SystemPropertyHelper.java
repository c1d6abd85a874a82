/*
 * Returns an Android system property read reflectively, giving "unknown" when the property is
 * unset and an empty string when the reflective call fails.
 */
package com.meltatia.sdk.helper;

import java.lang.reflect.Method;

import com.meltatia.sdk.util.Debug;

public class SystemPropertyHelper
{
  public static String get(String key)
  {
    Debug.debug("<<<<< SystemPropertyHelper get");
    // Stays empty if any step below throws.
    Object obj = "";
    try {
      Class clazz = Class.forName("android.os.SystemProperties");
      Class[] argsClass = { String.class, String.class };
      Object[] args = { key, "unknown" };
      Method method = clazz.getMethod("get", argsClass);
      obj = method.invoke(clazz, args);
    } catch (Exception e) {
    }
    Debug.debug("SystemPropertyHelper get >>>>>");
    return obj.toString();
  }
}
