package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * SecondaryDisplayInterface: the customer display. It keeps its background colour, the last
 * picture written (with its place and size) and the number of beeps.
 */
public final class SecondaryDisplayInterface {
  public static int background;
  public static int[] lastPicture;
  public static byte[] lastPixels;
  public static int beeps;
  private static boolean opened;

  private SecondaryDisplayInterface() {
  }

  public static synchronized int open() {
    opened = true;
    return 0;
  }

  public static synchronized int close() {
    opened = false;
    return 0;
  }

  public static synchronized int setBackground(int rgb) {
    if (!opened) {
      return -255;
    }
    background = rgb;
    return 0;
  }

  public static synchronized int writePicture(int x, int y, int width, int height, byte[] pixels, int length) {
    if (!opened) {
      return -255;
    }
    lastPicture = new int[] {x, y, width, height};
    lastPixels = java.util.Arrays.copyOf(pixels, length);
    return 0;
  }

  public static synchronized int buzzerBeep() {
    if (!opened) {
      return -255;
    }
    beeps++;
    return 0;
  }

  public static synchronized int displayDefaultScreen() {
    if (!opened) {
      return -255;
    }
    lastPicture = null;
    lastPixels = null;
    return 0;
  }
}
