package com.welrador.dejapay.terminals;

/**
 * How the card was presented to Z-Credit.
 */
public enum ZCreditBillingType {
    Regular,
    Phone,
    Internet
}
