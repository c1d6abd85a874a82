package com.meltatia.cashdrawer;

import com.meltatia.Device;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * CashDrawerDevice: the device contract that the SDK's CashDrawerDeviceImpl fulfils.
 */
public interface CashDrawerDevice extends Device {
}
