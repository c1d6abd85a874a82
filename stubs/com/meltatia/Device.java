package com.meltatia;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * Device: the common contract of every terminal device that POSTerminal hands out.
 */
public interface Device {
  void open();

  void close();

  void cancelRequest() throws DeviceException;

  long getUsageCount();

  long getFailCount();
}
