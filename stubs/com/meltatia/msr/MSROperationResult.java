package com.meltatia.msr;

import com.meltatia.OperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * MSROperationResult: the result of a swipe, holding the tracks read.
 */
public interface MSROperationResult extends OperationResult {
  MSRTrackData getMSRTrackData();
}
