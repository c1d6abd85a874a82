package com.meltatia.pinpad;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * KeyInfo: which key of the PIN pad an operation uses (type 1..5, master key id, key id, algorithm).
 */
public class KeyInfo {
  public int keyType;
  public int masterKeyID;
  public int keyID;
  public int algorithm;

  public KeyInfo(int keyType, int masterKeyID, int keyID, int algorithm) {
    this.keyType = keyType;
    this.masterKeyID = masterKeyID;
    this.keyID = keyID;
    this.algorithm = algorithm;
  }
}
