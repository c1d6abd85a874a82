package com.meltatia.card;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * MoneyValue: the amount and user data of a Mifare value block.
 */
public class MoneyValue {
  private final byte[] userData;
  private final int money;

  public MoneyValue(byte[] userData, int money) {
    this.userData = userData;
    this.money = money;
  }

  public byte[] getUserData() {
    return userData;
  }

  public int getMoney() {
    return money;
  }
}
