package com.meltatia.led;

import com.meltatia.Device;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * LEDDevice: the device contract that the SDK's LEDDeviceImpl fulfils.
 */
public interface LEDDevice extends Device {
}
