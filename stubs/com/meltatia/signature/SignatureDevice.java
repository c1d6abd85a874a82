package com.meltatia.signature;

import com.meltatia.Device;
import com.meltatia.OperationListener;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SignatureDevice: the signature pad, served by the signature board helper app.
 */
public interface SignatureDevice extends Device {
  void open(int logicID);

  void listenSignature(String transactionCode, OperationListener listener, int timeout);

  SignatureOperationResult waitSignature(String transactionCode, int timeout);
}
