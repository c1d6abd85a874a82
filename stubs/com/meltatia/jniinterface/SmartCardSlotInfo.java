package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * SmartCardSlotInfo: what a power-on tells about the slot (the protocol of the card).
 */
public class SmartCardSlotInfo {
  public int protocol;
}
