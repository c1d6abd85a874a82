package com.pax.gl.commhelper;

import android.hardware.usb.UsbDevice;

import java.util.ArrayList;

/**
 * Stand-in for PAX GL comm helper (com.pax.gl.commhelper, the vendor library for talking to a PAX terminal, not served by any registry).
 * ICommUsbHost: the link to a terminal attached to this device's USB host port.
 */
public interface ICommUsbHost extends IComm {
  interface IUsbDeviceInfo {
    UsbDevice getDevice();

    boolean isPaxDevice();
  }

  ArrayList<IUsbDeviceInfo> getPeerDevice();

  void setUsbDevice(UsbDevice device, String serial, int interfaceId);
}
