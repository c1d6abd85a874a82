package com.meltatia.printer;

import com.meltatia.DeviceSpec;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * PrinterDeviceSpec: the printer's facts (see PrinterDeviceSpecImpl).
 */
public interface PrinterDeviceSpec extends DeviceSpec {
}
