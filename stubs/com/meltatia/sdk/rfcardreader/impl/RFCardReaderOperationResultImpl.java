package com.meltatia.sdk.rfcardreader.impl;

import com.meltatia.card.Card;
import com.meltatia.rfcardreader.RFCardReaderOperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * RFCardReaderOperationResultImpl: the result that RFCardReaderDeviceImpl fills in.
 */
public class RFCardReaderOperationResultImpl implements RFCardReaderOperationResult {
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
