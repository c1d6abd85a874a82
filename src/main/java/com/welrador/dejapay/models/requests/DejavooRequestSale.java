/*
 * Describes a sale built through the nested Builder. It carries the payment type, amount, tip,
 * reference, invoice number and receipt choice, plus an optional signature and optional card data.
 * Each Builder setter writes one field and returns the Builder, and build() returns the request
 * the Builder has been filling, while the class offers getters only.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionCardData;
import com.welrador.dejapay.models.DejavooTransactionRequest.ReceiptType;

/**
 * A sale: amount and tip (sent together as the amount), reference and invoice, receipt to print.
 */
public class DejavooRequestSale {
    private DejavooPaymentType paymentType;
    /**
     * Amount and tip are plain doubles with no rounding, so a value such as 0.1 is held as the
     * nearest double.
     */
    private double amount;
    private double tip;
    private String refId;
    /**
     * An int, so it is 0 when never set.
     */
    private int invoiceId;
    private ReceiptType receipt;
    /**
     * The array is stored and returned as the same reference, so later changes to the caller's
     * array show in the request.
     */
    private byte[] signature;
    /**
     * Stays null when no card data is set.
     */
    private DejavooTransactionCardData cardData;

    public static Builder builder() {
        return new Builder();
    }

    public DejavooPaymentType getPaymentType() {
        return paymentType;
    }

    public double getAmount() {
        return amount;
    }

    public double getTip() {
        return tip;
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

    public byte[] getSignature() {
        return signature;
    }

    public DejavooTransactionCardData getCardData() {
        return cardData;
    }

    public static class Builder {
        /**
         * build() returns this same object, so setter calls after build() change a request already
         * handed out; use one Builder per sale.
         */
        private final DejavooRequestSale value = new DejavooRequestSale();

        public Builder setPaymentType(DejavooPaymentType paymentType) {
            value.paymentType = paymentType;
            return this;
        }

        public Builder setAmount(double amount) {
            value.amount = amount;
            return this;
        }

        public Builder setTip(double tip) {
            value.tip = tip;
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

        public Builder setSignature(byte[] signature) {
            value.signature = signature;
            return this;
        }

        public Builder setCardData(DejavooTransactionCardData cardData) {
            value.cardData = cardData;
            return this;
        }

        public DejavooRequestSale build() {
            return value;
        }
    }
}
