package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * HSMInterface: the hardware security module, as far as TerminalSpecImpl asks it: opened or not,
 * whether a key pair is stored, and the flash chip's id.
 */
public final class HSMInterface {
  private static boolean opened;
  public static byte[] flashId = {0x0D, 0x0E, 0x0A, 0x0D, 0x0B, 0x0E, 0x0E, 0x0F};
  public static boolean keyStored;

  private HSMInterface() {
  }

  public static synchronized boolean isOpened() {
    return opened;
  }

  public static synchronized int open() {
    opened = true;
    return 0;
  }

  public static synchronized int close() {
    opened = false;
    return 0;
  }

  public static synchronized boolean isKeyExist(int keyType, int keyIndex) throws NoSuchMethodException {
    return opened && keyStored;
  }

  public static synchronized int getFlashID(byte[] buffer) throws NoSuchMethodException {
    if (!opened) {
      return -255;
    }
    int n = Math.min(buffer.length, flashId.length);
    System.arraycopy(flashId, 0, buffer, 0, n);
    return n;
  }
}
