package com.meltatia.jniinterface;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * PrinterInterface: the thermal printer. It keeps every byte written between begin and end
 * (printed()), reports paper by setPaper, and answers a read with the bytes given by setReply.
 */
public final class PrinterInterface {
  private static final int ERR_NOT_OPENED = -255;
  private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private static boolean opened;
  private static boolean paper = true;
  private static byte[] reply = new byte[0];

  private PrinterInterface() {
  }

  /** What the printer has printed so far. */
  public static synchronized byte[] printed() {
    return printed.toByteArray();
  }

  public static synchronized void setPaper(boolean hasPaper) {
    paper = hasPaper;
  }

  public static synchronized void setReply(byte[] bytes) {
    reply = bytes;
  }

  public static synchronized int open() {
    opened = true;
    return 0;
  }

  public static synchronized int close() {
    if (!opened) {
      return ERR_NOT_OPENED;
    }
    opened = false;
    return 0;
  }

  public static synchronized int begin() {
    return opened ? 0 : ERR_NOT_OPENED;
  }

  public static synchronized int end() {
    return opened ? 0 : ERR_NOT_OPENED;
  }

  public static synchronized int write(byte[] data, int length) {
    if (!opened) {
      return ERR_NOT_OPENED;
    }
    if (!paper) {
      return -5;
    }
    printed.write(data, 0, length);
    return length;
  }

  public static synchronized int read(byte[] buffer, int bufferLength, int length) {
    if (!opened) {
      return ERR_NOT_OPENED;
    }
    int n = Math.min(Math.min(bufferLength, length), reply.length);
    System.arraycopy(reply, 0, buffer, 0, n);
    return n;
  }

  /** 1 when there is paper, 0 when it is out. */
  public static synchronized int queryStatus() {
    if (!opened) {
      return ERR_NOT_OPENED;
    }
    return paper ? 1 : 0;
  }

  /** Fills the time and total time of the last voltage reading (none taken: 0). */
  public static synchronized int queryVoltage(int[] time, int[] totalTime) {
    if (!opened) {
      return ERR_NOT_OPENED;
    }
    if (time != null && time.length > 0) {
      time[0] = 0;
    }
    if (totalTime != null && totalTime.length > 0) {
      totalTime[0] = 0;
    }
    return 0;
  }
}
