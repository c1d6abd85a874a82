package com.meltatia.rfcardreader;

import com.meltatia.Device;
import com.meltatia.DeviceException;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * RFCardReaderDevice: the contactless reader that RFCardReaderDeviceImpl drives.
 */
public interface RFCardReaderDevice extends Device {
  RFCardReaderOperationResult waitForCardPresent(int timeout) throws DeviceException;

  RFCardReaderOperationResult waitForCardAbsent(int timeout) throws DeviceException;
}
