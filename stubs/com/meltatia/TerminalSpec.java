package com.meltatia;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * TerminalSpec: the terminal's identity.
 */
public interface TerminalSpec {
  String getModel();

  String getSerialNumber();
}
