package com.meltatia.pinpad.extend;

import com.meltatia.pinpad.PINPadDevice;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PINPadExtendDevice: the PIN pad's extra calls beyond PINPadDevice.
 */
public interface PINPadExtendDevice extends PINPadDevice {
  byte[] getMasterKeyCheckValue(int masterKeyID, int desType);
}
