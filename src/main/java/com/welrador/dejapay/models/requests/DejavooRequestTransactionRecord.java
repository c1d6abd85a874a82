/*
 * Describes a lookup of a past transaction built through the nested Builder: payment type,
 * reference, invoice, transaction number and two receipt choices. Each setter writes one field and
 * returns the Builder, and build() returns the same request it filled.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionRequest.ReceiptType;

/**
 * Looks up one earlier transaction by reference, invoice and transaction number.
 */
public class DejavooRequestTransactionRecord {
    private DejavooPaymentType paymentType;
    private String refId;
    /**
     * Held as a String here, while the sale and pre-authorization requests use an int.
     */
    private String invoiceId;
    /**
     * An int, so it is 0 when not set.
     */
    private int transNum;
    /**
     * These two ReceiptType values are set and read independently, and each stays null unless set.
     */
    private ReceiptType returnReceipt;
    private ReceiptType printReceipt;

    public static Builder builder() {
        return new Builder();
    }

    public DejavooPaymentType getPaymentType() {
        return paymentType;
    }

    public String getRefId() {
        return refId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public int getTransNum() {
        return transNum;
    }

    public ReceiptType getReturnReceipt() {
        return returnReceipt;
    }

    public ReceiptType getPrintReceipt() {
        return printReceipt;
    }

    public static class Builder {
        /**
         * build() returns this instance, so setter calls after build() change a request already
         * handed out.
         */
        private final DejavooRequestTransactionRecord value = new DejavooRequestTransactionRecord();

        public Builder setPaymentType(DejavooPaymentType paymentType) {
            value.paymentType = paymentType;
            return this;
        }

        public Builder setRefId(String refId) {
            value.refId = refId;
            return this;
        }

        public Builder setInvoiceId(String invoiceId) {
            value.invoiceId = invoiceId;
            return this;
        }

        public Builder setTransNum(int transNum) {
            value.transNum = transNum;
            return this;
        }

        public Builder setReturnReceipt(ReceiptType returnReceipt) {
            value.returnReceipt = returnReceipt;
            return this;
        }

        public Builder setPrintReceipt(ReceiptType printReceipt) {
            value.printReceipt = printReceipt;
            return this;
        }

        public DejavooRequestTransactionRecord build() {
            return value;
        }
    }
}
