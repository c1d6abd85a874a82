package com.welrador.dejapay.models;

/**
 * Card brand named by the CardType entry of a reply's extended data.
 */
public enum DejavooCardType {
    VISA,
    MASTERCARD,
    AMEX,
    DISCOVER,
    DINERS,
    JCB,
    ISRACARD,
    UNKNOWN
}
