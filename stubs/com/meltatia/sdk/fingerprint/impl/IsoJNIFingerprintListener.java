package com.meltatia.sdk.fingerprint.impl;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * IsoJNIFingerprintListener: told of each enrolment step (0 no finger, 1 pressed, 2 lifted).
 */
public interface IsoJNIFingerprintListener {
  void callbackStatus(int info);
}
