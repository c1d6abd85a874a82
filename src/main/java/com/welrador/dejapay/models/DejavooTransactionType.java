package com.welrador.dejapay.models;

/**
 * SPIN TransType values. The last three are EBT voucher types, which the convertor sends as their
 * base type with the EBT_Voucher flag (it reads them by ordinal 21, 22, 23).
 */
public enum DejavooTransactionType {
    Sale,
    Return,
    Void,
    Auth,
    Capture,
    TipAdjust,
    Settle,
    Status,
    Ticket,
    Inquire,
    Balance,
    Reversal,
    Activate,
    Reload,
    Deactivate,
    Redeem,
    Cashout,
    Refund,
    Verify,
    Token,
    Get,
    VoucherSale,
    VoucherReturn,
    VoucherVoid
}
