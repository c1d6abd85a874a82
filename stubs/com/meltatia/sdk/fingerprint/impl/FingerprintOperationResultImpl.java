package com.meltatia.sdk.fingerprint.impl;

import com.meltatia.fingerprint.Fingerprint;
import com.meltatia.fingerprint.FingerprintOperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * FingerprintOperationResultImpl: the result that FingerprintDeviceImpl fills in.
 */
public class FingerprintOperationResultImpl implements FingerprintOperationResult {
  private int resultCode;
  private Fingerprint fingerprint;

  public int getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public Fingerprint getFingerprint(int id, int type) {
    return fingerprint;
  }

  public void setFingerprint(Fingerprint fingerprint) {
    this.fingerprint = fingerprint;
  }
}
