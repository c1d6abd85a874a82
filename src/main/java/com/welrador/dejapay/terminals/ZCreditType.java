package com.welrador.dejapay.terminals;

/**
 * Z-Credit credit type: a single charge or a split into instalments.
 */
public enum ZCreditType {
    Regular,
    RegularInstalment,
    CreditInstalment
}
