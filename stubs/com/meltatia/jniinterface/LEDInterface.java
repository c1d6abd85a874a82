package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * LEDInterface: the indicator lights, numbered 0..3; each is on or off.
 */
public final class LEDInterface {
  private static final boolean[] lights = new boolean[4];
  private static boolean opened;

  private LEDInterface() {
  }

  public static synchronized int open() {
    opened = true;
    return 0;
  }

  public static synchronized int close() {
    opened = false;
    return 0;
  }

  public static synchronized int turnOn(int index) {
    return set(index, true);
  }

  public static synchronized int turnOff(int index) {
    return set(index, false);
  }

  /** 1 on, 0 off. */
  public static synchronized int getStatus(int index) {
    if (!opened) {
      return -255;
    }
    if (index < 0 || index >= lights.length) {
      return -22;
    }
    return lights[index] ? 1 : 0;
  }

  private static int set(int index, boolean on) {
    if (!opened) {
      return -255;
    }
    if (index < 0 || index >= lights.length) {
      return -22;
    }
    lights[index] = on;
    return 0;
  }
}
