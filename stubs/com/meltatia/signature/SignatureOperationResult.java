package com.meltatia.signature;

import android.graphics.Bitmap;

import com.meltatia.OperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SignatureOperationResult: the signature drawn, as a bitmap and as the pad's compressed data.
 */
public interface SignatureOperationResult extends OperationResult {
  Bitmap getSignature();

  byte[] getSignatureCompressData();

  int getSignatureLength();
}
