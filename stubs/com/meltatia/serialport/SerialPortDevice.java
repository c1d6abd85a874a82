package com.meltatia.serialport;

import com.meltatia.Device;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SerialPortDevice: the device contract that the SDK's SerialPortDeviceImpl fulfils.
 */
public interface SerialPortDevice extends Device {
}
