package com.meltatia.jniinterface;

import com.meltatia.sdk.fingerprint.impl.IsoJNIFingerprintListener;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * IsoFingerPrintInterface: the fingerprint module with its own user store (100 places). A test
 * lays a finger with place(feature, image) and lifts it with lift(). Enrolment waits for a finger,
 * reports its steps to the listener and stores the template; verification finds the stored user
 * whose template equals the finger's.
 */
public final class IsoFingerPrintInterface {
  public static final int TIMEOUT = -2162798;
  private static final Object lock = new Object();
  private static final Map<Integer, byte[]> users = new TreeMap<>();
  private static byte[] feature;
  private static byte[] image;
  private static boolean opened;
  private static boolean cancelled;
  private static IsoJNIFingerprintListener listener;
  private static int lastId = -1;

  private IsoFingerPrintInterface() {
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

  public static void setStatusCallback() {
  }

  public static void setFingerListener(IsoJNIFingerprintListener fingerListener) {
    synchronized (lock) {
      listener = fingerListener;
    }
  }

  public static int match(byte[] a, int aLength, byte[] b, int bLength) {
    return Arrays.equals(Arrays.copyOf(a, aLength), Arrays.copyOf(b, bLength)) ? 100 : 0;
  }

  /** Stores the next finger under id (or the first free place when id is -1); gives the id. */
  public static int enroll(int id, int timeout) {
    byte[] f = waitFinger(timeout);
    if (f == null) {
      return cancelled ? -4 : TIMEOUT;
    }
    IsoJNIFingerprintListener l;
    synchronized (lock) {
      l = listener;
    }
    if (l != null) {
      l.callbackStatus(1);
      l.callbackStatus(2);
    }
    synchronized (lock) {
      int place = id;
      if (place < 0) {
        place = 1;
        while (users.containsKey(place)) {
          place++;
        }
      }
      if (place >= 100) {
        return -28;
      }
      users.put(place, f);
      lastId = place;
      return place;
    }
  }

  public static int getUserFeature(int id, byte[] buffer, int libType) {
    synchronized (lock) {
      byte[] f = users.get(id);
      return f == null ? -2 : copy(f, buffer);
    }
  }

  /** The id of the stored user with the finger's template, or -2 when none. */
  public static int verifyAll(int timeout) {
    byte[] f = waitFinger(timeout);
    if (f == null) {
      return TIMEOUT;
    }
    synchronized (lock) {
      for (Map.Entry<Integer, byte[]> e : users.entrySet()) {
        if (Arrays.equals(e.getValue(), f)) {
          lastId = e.getKey();
          return e.getKey();
        }
      }
      return -2;
    }
  }

  public static int verifyAgainstUserId(int id, int timeout) {
    byte[] f = waitFinger(timeout);
    if (f == null) {
      return TIMEOUT;
    }
    synchronized (lock) {
      return Arrays.equals(users.get(id), f) ? id : -2;
    }
  }

  public static int verifyAgainstFeature(byte[] template, int timeout) {
    byte[] f = waitFinger(timeout);
    if (f == null) {
      return TIMEOUT;
    }
    return Arrays.equals(template, f) ? 0 : -2;
  }

  public static int delAllFingers() {
    synchronized (lock) {
      users.clear();
      return 0;
    }
  }

  public static int delFinger(int id) {
    synchronized (lock) {
      return users.remove(id) == null ? -2 : 0;
    }
  }

  /** 1 for each place that holds a user. */
  public static int listAllFingersStatus(int[] status) {
    synchronized (lock) {
      for (int i = 0; i < status.length; i++) {
        status[i] = users.containsKey(i) ? 1 : 0;
      }
      return users.size();
    }
  }

  public static int storeFeature(int id, byte[] template) {
    synchronized (lock) {
      users.put(id, template.clone());
      return 0;
    }
  }

  public static int getImage(byte[] buffer, int width, int height, int type) {
    synchronized (lock) {
      return image == null ? -61 : copy(image, buffer);
    }
  }

  public static int getFeaExt(byte[] buffer, int timeout, int type) {
    byte[] f = waitFinger(timeout);
    if (f == null) {
      return TIMEOUT;
    }
    return copy(f, buffer);
  }

  /** Templates are kept in one format here, so a conversion copies the template. */
  public static int convertFormat(byte[] before, int typeBefore, byte[] after, int typeAfter) {
    return copy(before, after);
  }

  public static int getId() {
    synchronized (lock) {
      return lastId;
    }
  }

  private static byte[] waitFinger(int timeout) {
    synchronized (lock) {
      cancelled = false;
      long end = timeout < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeout;
      try {
        while (feature == null && !cancelled) {
          long left = end - System.currentTimeMillis();
          if (left <= 0) {
            return null;
          }
          lock.wait(left);
        }
      } catch (InterruptedException e) {
        return null;
      }
      return cancelled ? null : feature;
    }
  }

  private static int copy(byte[] from, byte[] to) {
    int n = Math.min(from.length, to.length);
    System.arraycopy(from, 0, to, 0, n);
    return n;
  }
}
