package com.meltatia.smartcardreader;

import com.meltatia.OperationResult;
import com.meltatia.card.Card;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SmartCardReaderOperationResult: the card that a wait found.
 */
public interface SmartCardReaderOperationResult extends OperationResult {
  Card getCard();
}
