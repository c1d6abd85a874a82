package com.meltatia.card;

import com.meltatia.DeviceException;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * Card: a card found by a reader.
 */
public interface Card {
  byte[] getID();

  byte[] getIDInfo();

  int getProtocol() throws DeviceException;

  int getCardStatus() throws DeviceException;
}
