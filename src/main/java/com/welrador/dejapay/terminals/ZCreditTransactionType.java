package com.welrador.dejapay.terminals;

/**
 * Z-Credit transaction direction.
 */
public enum ZCreditTransactionType {
    Sale,
    Refund
}
