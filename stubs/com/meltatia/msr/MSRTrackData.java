package com.meltatia.msr;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * MSRTrackData: the bytes and error code of each of the three tracks of a swiped card.
 */
public interface MSRTrackData {
  byte[] getTrackData(int trackNo);

  int getTrackError(int trackNo);
}
