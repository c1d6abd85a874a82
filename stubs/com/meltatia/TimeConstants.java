package com.meltatia;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * TimeConstants: the timeout values that the wait calls take.
 */
public interface TimeConstants {
  int FOREVER = -1;
  int IMMEDIATE = 0;
}
