package com.meltatia.sdk.serialport.impl;

import com.meltatia.serialport.SerialPortOperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SerialPortOperationResultImpl: the result that SerialPortDeviceImpl fills in.
 */
public class SerialPortOperationResultImpl implements SerialPortOperationResult {
  private int resultCode;
  private byte[] data;

  public int getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public byte[] getData() {
    return data;
  }

  public int getDataLength() {
    return data == null ? 0 : data.length;
  }

  public void setData(byte[] data) {
    this.data = data;
  }
}
