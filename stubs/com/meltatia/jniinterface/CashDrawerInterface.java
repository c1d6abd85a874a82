package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * CashDrawerInterface: the cash drawer; kickOut opens it and is counted (kickCount()).
 */
public final class CashDrawerInterface {
  private static boolean opened;
  private static int kicks;

  private CashDrawerInterface() {
  }

  public static synchronized int kickCount() {
    return kicks;
  }

  public static synchronized int open() {
    opened = true;
    return 0;
  }

  public static synchronized int close() {
    opened = false;
    return 0;
  }

  public static synchronized int kickOut() {
    if (!opened) {
      return -255;
    }
    kicks++;
    return 0;
  }
}
