/*
 * Gathers the outcome of a sale-type transaction: payment type, amount and tip, card and reference
 * data, receipts keyed by ReceiptType, the DejavooTransactionResponse it holds, a success flag
 * with an error message, and terminal, merchant, serial and host-specific values. All values
 * arrive through the nested Builder, whose setters each write one field and return the Builder,
 * and build() returns that same object. The class has getters only.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionResponse;
import com.welrador.dejapay.models.DejavooTransactionResponse.ReceiptType;
import java.util.Map;

/**
 * The outcome of a sale, capture or tip adjust; success is false when the terminal declined.
 */
public class DejavooResponseSale {
    private DejavooPaymentType type;
    /**
     * Amount and tip are doubles that stay 0.0 unless set.
     */
    private double amount;
    private double tip;
    private String acntLast4;
    private String authenticationCode;
    private String referenceId;
    /**
     * A String here, unlike the int invoice of the sale request.
     */
    private String invoiceId;
    /**
     * Keyed by DejavooTransactionResponse.ReceiptType, not the
     * DejavooTransactionRequest.ReceiptType used by the request classes. The map is stored and
     * returned as the same reference and is null unless set.
     */
    private Map<ReceiptType, String> receipts;
    /**
     * Held as given, so callers can read from it any value that the other fields do not carry.
     */
    private DejavooTransactionResponse transactionResponse;
    /**
     * False unless setSuccess(true) is called, so an unset response reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null unless set; nothing in this class ties it to the success flag.
     */
    private String errorMessage;
    /**
     * These identifier strings stay null unless the Builder sets them.
     */
    private String terminalId;
    private String merchantId;
    private String serialNumber;
    private String hostSpecific;

    public static Builder builder() {
        return new Builder();
    }

    public DejavooPaymentType getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public double getTip() {
        return tip;
    }

    public String getAcntLast4() {
        return acntLast4;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public Map<ReceiptType, String> getReceipts() {
        return receipts;
    }

    public DejavooTransactionResponse getTransactionResponse() {
        return transactionResponse;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getHostSpecific() {
        return hostSpecific;
    }

    public static class Builder {
        /**
         * build() returns this instance, not a copy, so setter calls after build() change a
         * response already handed out; use one Builder per response.
         */
        private final DejavooResponseSale value = new DejavooResponseSale();

        public Builder setType(DejavooPaymentType type) {
            value.type = type;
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

        public Builder setAcntLast4(String acntLast4) {
            value.acntLast4 = acntLast4;
            return this;
        }

        public Builder setAuthenticationCode(String authenticationCode) {
            value.authenticationCode = authenticationCode;
            return this;
        }

        public Builder setReferenceId(String referenceId) {
            value.referenceId = referenceId;
            return this;
        }

        public Builder setInvoiceId(String invoiceId) {
            value.invoiceId = invoiceId;
            return this;
        }

        public Builder setReceipts(Map<ReceiptType, String> receipts) {
            value.receipts = receipts;
            return this;
        }

        public Builder setTransactionResponse(DejavooTransactionResponse transactionResponse) {
            value.transactionResponse = transactionResponse;
            return this;
        }

        public Builder setSuccess(boolean success) {
            value.success = success;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            value.errorMessage = errorMessage;
            return this;
        }

        public Builder setTerminalId(String terminalId) {
            value.terminalId = terminalId;
            return this;
        }

        public Builder setMerchantId(String merchantId) {
            value.merchantId = merchantId;
            return this;
        }

        public Builder setSerialNumber(String serialNumber) {
            value.serialNumber = serialNumber;
            return this;
        }

        public Builder setHostSpecific(String hostSpecific) {
            value.hostSpecific = hostSpecific;
            return this;
        }

        public DejavooResponseSale build() {
            return value;
        }
    }
}
