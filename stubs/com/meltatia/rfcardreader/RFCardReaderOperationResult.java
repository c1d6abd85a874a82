package com.meltatia.rfcardreader;

import com.meltatia.OperationResult;
import com.meltatia.card.Card;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * RFCardReaderOperationResult: the card that a wait found.
 */
public interface RFCardReaderOperationResult extends OperationResult {
  Card getCard();
}
