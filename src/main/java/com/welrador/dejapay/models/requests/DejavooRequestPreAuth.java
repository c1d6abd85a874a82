/*
 * Describes a pre-authorization built through a fluent Builder. builder() starts a fresh Builder,
 * each setter stores one value on the request it holds and returns the Builder, and build()
 * returns that request. The receipt choice reuses ReceiptType from DejavooTransactionRequest.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionRequest.ReceiptType;

/**
 * A pre-authorization of an amount, captured later.
 */
public class DejavooRequestPreAuth {
    private DejavooPaymentType type;
    /**
     * A double with no rounding or range check here.
     */
    private double amount;
    private String refId;
    /**
     * An int, so it is 0 when never set.
     */
    private int invoiceId;
    private ReceiptType receipt;

    public static Builder builder() {
        return new Builder();
    }

    public DejavooPaymentType getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public String getRefId() {
        return refId;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public ReceiptType getReceipt() {
        return receipt;
    }

    public static class Builder {
        /**
         * build() returns this instance, not a copy, so further setter calls change a request
         * already built.
         */
        private final DejavooRequestPreAuth value = new DejavooRequestPreAuth();

        public Builder setType(DejavooPaymentType type) {
            value.type = type;
            return this;
        }

        public Builder setAmount(double amount) {
            value.amount = amount;
            return this;
        }

        public Builder setRefId(String refId) {
            value.refId = refId;
            return this;
        }

        public Builder setInvoiceId(int invoiceId) {
            value.invoiceId = invoiceId;
            return this;
        }

        public Builder setReceipt(ReceiptType receipt) {
            value.receipt = receipt;
            return this;
        }

        public DejavooRequestPreAuth build() {
            return value;
        }
    }
}
