/*
 * Byte-array helpers that extract the card identifier from a raw card-reader response, or copy the
 * whole response.
 */
package com.meltatia.sdk.rfcardreader.impl;

import com.meltatia.sdk.util.Debug;

import java.util.Arrays;

public class RFCardUtil {
  public static byte[] getCardID(byte[] raw) {
    Debug.debug("<<<<< RFCardUtil getCardID");
    byte[] rtn = null;
    // The first three bytes are dropped. For example, a 7-byte response yields a 4-byte ID. A null
    // response, or one of three bytes or fewer, returns null.
    if ((raw != null) && (raw.length > 3)) {
      rtn = Arrays.copyOfRange(raw, 3, raw.length);
    }
    Debug.debug(" RFCardUtil getCardID>>>>>");
    return rtn;
  }

  public static byte[] getCardIDInfo(byte[] raw) {
    Debug.debug("<<<<< RFCardUtil getCardIDInfo");
    byte[] rtn = null;
    // Returns a full-length copy, so changes to the result leave raw untouched.
    if (raw != null) {
      rtn = Arrays.copyOfRange(raw, 0, raw.length);
    }
    Debug.debug(" RFCardUtil getCardIDInfo>>>>>");
    return rtn;
  }
}
