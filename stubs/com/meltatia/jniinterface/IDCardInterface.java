package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * IDCardInterface: the identity card reader. A test lays a card on it with present(photo) (the
 * photo as an image file's bytes) and takes it off with remove().
 */
public final class IDCardInterface {
  private static byte[] photo;
  private static boolean opened;

  private IDCardInterface() {
  }

  public static synchronized void present(byte[] cardPhoto) {
    photo = cardPhoto;
  }

  public static synchronized void remove() {
    photo = null;
  }

  public static synchronized int open() {
    opened = true;
    return 0;
  }

  public static synchronized int close() {
    opened = false;
    return 0;
  }

  public static synchronized int searchTarget() {
    return opened && photo != null ? 0 : -61;
  }

  public static synchronized int getInformation(IDCardProperty property) {
    if (!opened) {
      return -255;
    }
    if (photo == null) {
      return -61;
    }
    property.strPicture = photo.clone();
    return 0;
  }
}
