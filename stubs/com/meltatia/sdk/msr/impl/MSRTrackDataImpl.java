package com.meltatia.sdk.msr.impl;

import com.meltatia.msr.MSRTrackData;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * MSRTrackDataImpl: the three tracks that MSRDeviceImpl reads from the reader.
 */
public class MSRTrackDataImpl implements MSRTrackData {
  private final byte[][] data = new byte[3][];
  private final int[] errors = new int[3];

  public byte[] getTrackData(int trackNo) {
    return data[trackNo];
  }

  public void setTrackData(int trackNo, byte[] bytes) {
    data[trackNo] = bytes;
  }

  public int getTrackError(int trackNo) {
    return errors[trackNo];
  }

  public void setTrackError(int trackNo, int error) {
    errors[trackNo] = error;
  }
}
