package com.meltatia.card;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * ATR: a card's answer to reset, with its historical bytes.
 */
public class ATR {
  private final byte[] bytes;
  private final byte[] historicalBytes;

  public ATR(byte[] bytes, byte[] historicalBytes) {
    this.bytes = bytes;
    this.historicalBytes = historicalBytes;
  }

  public byte[] getBytes() {
    return bytes;
  }

  public byte[] getHistoricalBytes() {
    return historicalBytes;
  }
}
