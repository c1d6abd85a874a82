package com.meltatia.fingerprint;

import com.meltatia.OperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * FingerprintOperationResult: the finger captured by a wait.
 */
public interface FingerprintOperationResult extends OperationResult {
  Fingerprint getFingerprint(int id, int type);
}
