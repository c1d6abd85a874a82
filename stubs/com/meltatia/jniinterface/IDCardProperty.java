package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * IDCardProperty: what the reader read from an identity card (its photo file's bytes).
 */
public class IDCardProperty {
  public byte[] strPicture;
}
