package com.meltatia.fingerprint;

import com.meltatia.OperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * FingerprintTimeoutOperationResult: an enrolment that timed out.
 */
public interface FingerprintTimeoutOperationResult extends OperationResult {
}
