package com.welrador.dejapay.terminals;

/**
 * Which receipts the terminal prints after the transaction.
 */
public enum ZCreditPrintReceipt {
    No,
    Customer,
    Merchant,
    Both
}
