package com.meltatia.pinpad;

import com.meltatia.OperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PINPadOperationResult: the encrypted PIN block of a PIN entry.
 */
public interface PINPadOperationResult extends OperationResult {
  byte[] getEncryptedPINBlock();
}
