package com.welrador.dejapay.models;

/**
 * SPIN PaymentType values; the names are sent as they are.
 */
public enum DejavooPaymentType {
    Credit,
    Debit,
    EBT_Food,
    EBT_Cash,
    Gift,
    Loyalty,
    Cash,
    Check,
    Batch,
    Card
}
