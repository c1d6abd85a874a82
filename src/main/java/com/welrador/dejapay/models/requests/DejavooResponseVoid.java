/*
 * Describes a finished void: the payment type and reference id it concerned, the receipt texts
 * keyed by receipt type, the terminal's transaction response, and a success flag with an error
 * text. Builder sets each field through chained setters and build() returns the filled object,
 * which the getters then only read.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionResponse;
import com.welrador.dejapay.models.DejavooTransactionResponse.ReceiptType;
import java.util.Map;

/**
 * The outcome of a void.
 */
public class DejavooResponseVoid {
    private DejavooPaymentType paymentType;
    private String refId;
    private Map<ReceiptType, String> receipts;
    private DejavooTransactionResponse response;
    /**
     * Defaults to false, so a void counts as failed unless the builder sets it.
     */
    private boolean success;
    private String errorMessage;

    public static Builder builder() {
        return new Builder();
    }

    public DejavooPaymentType getPaymentType() {
        return paymentType;
    }

    public String getRefId() {
        return refId;
    }

    public Map<ReceiptType, String> getReceipts() {
        return receipts;
    }

    public DejavooTransactionResponse getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static class Builder {
        private final DejavooResponseVoid value = new DejavooResponseVoid();

        public Builder setPaymentType(DejavooPaymentType paymentType) {
            value.paymentType = paymentType;
            return this;
        }

        public Builder setRefId(String refId) {
            value.refId = refId;
            return this;
        }

        /**
         * Keeps the caller's map itself, so later changes to that map show through getReceipts; it
         * stays null when never set.
         */
        public Builder setReceipts(Map<ReceiptType, String> receipts) {
            value.receipts = receipts;
            return this;
        }

        public Builder setResponse(DejavooTransactionResponse response) {
            value.response = response;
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

        /**
         * Returns the instance the builder has been filling, so calling build() twice yields the
         * same object.
         */
        public DejavooResponseVoid build() {
            return value;
        }
    }
}
