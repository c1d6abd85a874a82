package com.meltatia.smartcardreader;

import com.meltatia.Device;
import com.meltatia.OperationListener;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SmartCardReaderDevice: a contact card or SAM slot.
 */
public interface SmartCardReaderDevice extends Device {
  void open(int logicalID);

  void listenForCardPresent(OperationListener listener, int timeout);

  SmartCardReaderOperationResult waitForCardPresent(int timeout);

  void listenForCardAbsent(OperationListener listener, int timeout);

  SmartCardReaderOperationResult waitForCardAbsent(int timeout);
}
