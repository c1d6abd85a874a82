package com.meltatia.serialport;

import com.meltatia.OperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SerialPortOperationResult: the bytes of one read.
 */
public interface SerialPortOperationResult extends OperationResult {
  byte[] getData();

  int getDataLength();
}
