package com.meltatia.jniinterface;

import java.util.Arrays;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * FingerPrintInterface: the plain fingerprint sensor. A test lays a finger on it with
 * place(feature, image) (the image as an encoded picture) and lifts it with lift(); a capture waits
 * for a finger; two templates match when they are equal.
 */
public final class FingerPrintInterface {
  private static final Object lock = new Object();
  private static byte[] feature;
  private static byte[] image;
  private static byte[] lastImage;
  private static boolean opened;
  private static boolean cancelled;

  private FingerPrintInterface() {
  }

  public static void place(byte[] fingerFeature, byte[] fingerImage) {
    synchronized (lock) {
      feature = fingerFeature;
      image = fingerImage;
      lock.notifyAll();
    }
  }

  public static void lift() {
    synchronized (lock) {
      feature = null;
      image = null;
    }
  }

  public static int open() {
    synchronized (lock) {
      opened = true;
      return 0;
    }
  }

  public static int close() {
    synchronized (lock) {
      opened = false;
      return 0;
    }
  }

  public static int cancel() {
    synchronized (lock) {
      cancelled = true;
      lock.notifyAll();
      return 0;
    }
  }

  /** 100 for the same template, 0 otherwise. */
  public static int match(byte[] a, int aLength, byte[] b, int bLength) {
    return Arrays.equals(Arrays.copyOf(a, aLength), Arrays.copyOf(b, bLength)) ? 100 : 0;
  }

  public static int getFea(byte[] buffer, int size, int[] length, int timeout) {
    synchronized (lock) {
      if (!opened) {
        return -255;
      }
      cancelled = false;
      long end = timeout < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeout;
      try {
        while (feature == null && !cancelled) {
          long left = end - System.currentTimeMillis();
          if (left <= 0) {
            return -110;
          }
          lock.wait(left);
        }
      } catch (InterruptedException e) {
        return -4;
      }
      if (cancelled) {
        return -4;
      }
      lastImage = image;
      length[0] = Math.min(feature.length, size);
      System.arraycopy(feature, 0, buffer, 0, length[0]);
      return 0;
    }
  }

  public static int getLastImage(byte[] buffer, int size, int[] imageSize, int[] width, int[] height) {
    synchronized (lock) {
      if (lastImage == null) {
        return -61;
      }
      imageSize[0] = Math.min(lastImage.length, size);
      System.arraycopy(lastImage, 0, buffer, 0, imageSize[0]);
      width[0] = 0;
      height[0] = 0;
      return 0;
    }
  }
}
