package com.welrador.dejapay.terminals;

/**
 * Currency of a Z-Credit transaction; the name is sent as is.
 */
public enum ZCreditCurrency {
    NIS,
    USD,
    EUR
}
