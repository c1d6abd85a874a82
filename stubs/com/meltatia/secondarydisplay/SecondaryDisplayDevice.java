package com.meltatia.secondarydisplay;

import com.meltatia.Device;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SecondaryDisplayDevice: the device contract that the SDK's SecondaryDisplayDeviceImpl fulfils.
 */
public interface SecondaryDisplayDevice extends Device {
}
