package com.welrador.dejapay.terminals;

/**
 * Israeli J-deal kind: J2 checks the card, J4 charges, J5 holds the amount.
 */
public enum ZCreditObeligoAction {
    J2,
    J4,
    J5
}
