package com.meltatia;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * DeviceSpec: the static facts of one device kind.
 */
public interface DeviceSpec {
}
