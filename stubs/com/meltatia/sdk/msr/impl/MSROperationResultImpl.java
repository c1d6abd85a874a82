package com.meltatia.sdk.msr.impl;

import com.meltatia.msr.MSROperationResult;
import com.meltatia.msr.MSRTrackData;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * MSROperationResultImpl: the result that MSRDeviceImpl fills in.
 */
public class MSROperationResultImpl implements MSROperationResult {
  private int resultCode;
  private MSRTrackData trackData;

  public int getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public MSRTrackData getMSRTrackData() {
    return trackData;
  }

  public void setMSTrackData(MSRTrackData trackData) {
    this.trackData = trackData;
  }
}
