package com.meltatia.sdk.pinpad.impl;

import com.meltatia.pinpad.PINPadOperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PINPadOperationResultImpl: the result that PINPadDeviceImpl fills in.
 */
public class PINPadOperationResultImpl implements PINPadOperationResult {
  private int resultCode;
  private byte[] pinBlock;

  public int getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public byte[] getEncryptedPINBlock() {
    return pinBlock;
  }

  public void setPINBlock(byte[] pinBlock) {
    this.pinBlock = pinBlock;
  }
}
