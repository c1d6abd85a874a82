package com.meltatia.fingerprint;

import com.meltatia.OperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * FingerprintPressOperationResult: an enrolment step (press), with its enrolment info.
 */
public interface FingerprintPressOperationResult extends OperationResult {
  int getEnrollInfo();
}
