package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * MSRInterface: the magnetic stripe reader. A swipe is given with swipe(track1, track2, track3)
 * (a null track reads as a track error); waitForSwipe blocks until a swipe, a cancelWait or the
 * timeout, and leaves the outcome in eventID.
 */
public final class MSRInterface {
  public static final int TRACK_COUNT = 3;
  public static final int MSR_CARD_EVENT_FOUND_CARD = 0;
  public static final int MSR_CARD_EVENT_USER_CANCEL = 1;
  public static final int MSR_CARD_EVENT_NONE = -1;
  private static final int ERR_NO_DATA = -61;
  private static final int ERR_NOT_OPENED = -255;

  public static volatile int eventID = MSR_CARD_EVENT_NONE;
  private static final Object lock = new Object();
  private static byte[][] swiped;
  private static byte[][] tracks = new byte[TRACK_COUNT][];
  private static boolean opened;
  private static boolean cancelled;

  private MSRInterface() {
  }

  /** The card that is swiped next (or now, when a wait is running). */
  public static void swipe(byte[] track1, byte[] track2, byte[] track3) {
    synchronized (lock) {
      swiped = new byte[][] {track1, track2, track3};
      lock.notifyAll();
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
      if (!opened) {
        return ERR_NOT_OPENED;
      }
      opened = false;
      return 0;
    }
  }

  public static void clear() {
    synchronized (lock) {
      tracks = new byte[TRACK_COUNT][];
      eventID = MSR_CARD_EVENT_NONE;
    }
  }

  public static void cancelWait() {
    synchronized (lock) {
      cancelled = true;
      lock.notifyAll();
    }
  }

  public static int waitForSwipe(int timeout) {
    synchronized (lock) {
      long end = System.currentTimeMillis() + timeout;
      cancelled = false;
      eventID = MSR_CARD_EVENT_NONE;
      try {
        while (swiped == null && !cancelled) {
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
        cancelled = false;
        eventID = MSR_CARD_EVENT_USER_CANCEL;
        return 0;
      }
      tracks = swiped;
      swiped = null;
      eventID = MSR_CARD_EVENT_FOUND_CARD;
      return 0;
    }
  }

  public static int getTrackError(int index) {
    synchronized (lock) {
      return tracks[index] == null ? ERR_NO_DATA : 0;
    }
  }

  public static int getTrackDataLength(int index) {
    synchronized (lock) {
      return tracks[index] == null ? ERR_NO_DATA : tracks[index].length;
    }
  }

  public static int getTrackData(int index, byte[] buffer, int length) {
    synchronized (lock) {
      if (tracks[index] == null) {
        return ERR_NO_DATA;
      }
      int n = Math.min(length, tracks[index].length);
      System.arraycopy(tracks[index], 0, buffer, 0, n);
      return n;
    }
  }
}
