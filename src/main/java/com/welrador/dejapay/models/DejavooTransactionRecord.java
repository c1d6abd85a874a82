/*
 * Describes one batch transaction: its number, its outcome and messages, invoice and reference
 * values, register, verification method, voided and voucher flags, payment and transaction types,
 * and any extended reply data. Values come in through the nested Builder, whose setters each write
 * one field and return the Builder, and build() returns the record it has been filling. After
 * building, setTransNumber is the only way left to change a value.
 */
package com.welrador.dejapay.models;

/**
 * One transaction of the terminal's batch, as the records request returns it.
 */
public class DejavooTransactionRecord {
    /**
     * Stays 0 unless set through the Builder or setTransNumber.
     */
    private int transNumber;
    /**
     * Defaults to false when the Builder does not set it, as voided and voucher do.
     */
    private boolean success;
    private String message;
    private String responseMessage;
    private String invoiceId;
    private String pnRef;
    private String sn;
    private String approvalCode;
    private String refId;
    private String registerId;
    /**
     * Object-typed fields from here on stay null unless the Builder sets them, so check them
     * before use.
     */
    private DejavooCardHolderVerificationMethod cvmResult;
    private boolean voided;
    private boolean voucher;
    /**
     * Read as given; the record does not check that the payment and transaction types fit
     * together.
     */
    private DejavooPaymentType paymentType;
    private DejavooTransactionType transactionType;
    /**
     * May be null when no extended data was set.
     */
    private DejavooResponseExtData extData;

    public static Builder builder() {
        return new Builder();
    }

    public int getTransNumber() {
        return transNumber;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getPnRef() {
        return pnRef;
    }

    public String getSn() {
        return sn;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getRefId() {
        return refId;
    }

    public String getRegisterId() {
        return registerId;
    }

    public DejavooCardHolderVerificationMethod getCvmResult() {
        return cvmResult;
    }

    public boolean isVoided() {
        return voided;
    }

    public boolean isVoucher() {
        return voucher;
    }

    public DejavooPaymentType getPaymentType() {
        return paymentType;
    }

    public DejavooTransactionType getTransactionType() {
        return transactionType;
    }

    public DejavooResponseExtData getExtData() {
        return extData;
    }

    /**
     * The only mutator outside the Builder; it changes the number in place on a record that other
     * code may already hold.
     */
    public void setTransNumber(int transNumber) {
        this.transNumber = transNumber;
    }

    public static class Builder {
        /**
         * build() returns this same object, not a copy, so setter calls on the Builder after
         * build() still change the record handed out; use one Builder per record.
         */
        private final DejavooTransactionRecord value = new DejavooTransactionRecord();

        /**
         * Each Builder setter overwrites any earlier value for its field, so the last call wins.
         */
        public Builder setTransNumber(int transNumber) {
            value.transNumber = transNumber;
            return this;
        }

        public Builder setSuccess(boolean success) {
            value.success = success;
            return this;
        }

        public Builder setMessage(String message) {
            value.message = message;
            return this;
        }

        public Builder setResponseMessage(String responseMessage) {
            value.responseMessage = responseMessage;
            return this;
        }

        public Builder setInvoiceId(String invoiceId) {
            value.invoiceId = invoiceId;
            return this;
        }

        public Builder setPnRef(String pnRef) {
            value.pnRef = pnRef;
            return this;
        }

        public Builder setSn(String sn) {
            value.sn = sn;
            return this;
        }

        public Builder setApprovalCode(String approvalCode) {
            value.approvalCode = approvalCode;
            return this;
        }

        public Builder setRefId(String refId) {
            value.refId = refId;
            return this;
        }

        public Builder setRegisterId(String registerId) {
            value.registerId = registerId;
            return this;
        }

        public Builder setCvmResult(DejavooCardHolderVerificationMethod cvmResult) {
            value.cvmResult = cvmResult;
            return this;
        }

        public Builder setVoided(boolean voided) {
            value.voided = voided;
            return this;
        }

        public Builder setVoucher(boolean voucher) {
            value.voucher = voucher;
            return this;
        }

        public Builder setPaymentType(DejavooPaymentType paymentType) {
            value.paymentType = paymentType;
            return this;
        }

        public Builder setTransactionType(DejavooTransactionType transactionType) {
            value.transactionType = transactionType;
            return this;
        }

        public Builder setExtData(DejavooResponseExtData extData) {
            value.extData = extData;
            return this;
        }

        public DejavooTransactionRecord build() {
            return value;
        }
    }
}
