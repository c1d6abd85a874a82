package com.meltatia.sdk.smartcardreader.impl;

import com.meltatia.card.Card;
import com.meltatia.smartcardreader.SmartCardReaderOperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SmartCardReaderOperationResultImpl: the result that SmartCardReaderDeviceImpl fills in.
 */
public class SmartCardReaderOperationResultImpl implements SmartCardReaderOperationResult {
  private int resultCode;
  private Card card;

  public int getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public Card getCard() {
    return card;
  }

  public void setCard(Card card) {
    this.card = card;
  }
}
