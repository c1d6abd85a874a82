package com.meltatia.jniinterface;

/**
 * Stand-in for the native driver binding of the Meltatia terminal SDK (com.meltatia.jniinterface, JNI over the terminal firmware; the .so is not in the repo).
 * PinPadCallbackHandler: told of each key press during a PIN entry (the data is the digit count).
 */
public interface PinPadCallbackHandler {
  void processCallback(byte[] data);
}
