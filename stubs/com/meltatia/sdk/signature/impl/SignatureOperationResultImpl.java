package com.meltatia.sdk.signature.impl;

import android.graphics.Bitmap;

import com.meltatia.signature.SignatureOperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SignatureOperationResultImpl: the result that SignatureDeviceImpl fills in.
 */
public class SignatureOperationResultImpl implements SignatureOperationResult {
  private int resultCode;
  private Bitmap signature;
  private byte[] data;
  private int length;

  public int getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public Bitmap getSignature() {
    return signature;
  }

  public void setSignature(Bitmap signature) {
    this.signature = signature;
  }

  public byte[] getSignatureCompressData() {
    return data;
  }

  public void setSignatureCompressData(byte[] data) {
    this.data = data;
  }

  public int getSignatureLength() {
    return length;
  }

  public void setSignatureLength(int length) {
    this.length = length;
  }
}
