package com.meltatia.jniinterface;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * SerialPortInterface: one serial port. What the app writes is kept (written()); what the attached
 * device sends is given with receive(bytes) and comes back from read.
 */
public final class SerialPortInterface {
  private static final Object lock = new Object();
  private static final ByteArrayOutputStream written = new ByteArrayOutputStream();
  private static final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
  public static String portName;
  public static int baudRate = 9600;
  public static int flowControl;

  private SerialPortInterface() {
  }

  public static byte[] written() {
    synchronized (lock) {
      return written.toByteArray();
    }
  }

  public static void receive(byte[] bytes) {
    synchronized (lock) {
      incoming.write(bytes, 0, bytes.length);
      lock.notifyAll();
    }
  }

  public static int open(String name) {
    synchronized (lock) {
      portName = name;
      return 0;
    }
  }

  public static int close() {
    synchronized (lock) {
      portName = null;
      return 0;
    }
  }

  public static int setFlowControl(int mode) {
    flowControl = mode;
    return 0;
  }

  public static int setBaudrate(int rate) {
    baudRate = rate;
    return 0;
  }

  public static int write(byte[] data, int offset, int length) {
    synchronized (lock) {
      written.write(data, offset, length);
      return length;
    }
  }

  /** Waits up to timeout ms for data; returns the count read (0 when none came). */
  public static int read(byte[] buffer, int length, int timeout) {
    synchronized (lock) {
      long end = System.currentTimeMillis() + Math.max(timeout, 0);
      try {
        while (incoming.size() == 0) {
          long left = end - System.currentTimeMillis();
          if (left <= 0) {
            return 0;
          }
          lock.wait(left);
        }
      } catch (InterruptedException e) {
        return -4;
      }
      byte[] all = incoming.toByteArray();
      int n = Math.min(Math.min(length, buffer.length), all.length);
      System.arraycopy(all, 0, buffer, 0, n);
      incoming.reset();
      incoming.write(all, n, all.length - n);
      return n;
    }
  }
}
