/*
 * Carries a settlement's result to its callers: the terminal's parsed transaction response, a
 * success flag, an error text and the extended-data entries. A caller fills it once through
 * Builder's chained setters and then reads it through the getters, which are the only way to reach
 * the fields from outside.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooResponseExtData;
import com.welrador.dejapay.models.DejavooTransactionResponse;
import java.util.List;

/**
 * The outcome of a settlement with the batch totals in the extended data.
 */
public class DejavooResponseSettlement {
    private DejavooTransactionResponse transactionResponse;
    /**
     * False unless the builder sets it, so a result built without setSuccess reads as failed.
     */
    private boolean success;
    private String errorMessage;
    private List<DejavooResponseExtData> extData;

    public static Builder builder() {
        return new Builder();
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

    public List<DejavooResponseExtData> getExtData() {
        return extData;
    }

    public static class Builder {
        /**
         * The builder writes straight into this one instance and build() hands out that same
         * instance, so a setter called after build() still changes the built result.
         */
        private final DejavooResponseSettlement value = new DejavooResponseSettlement();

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

        public Builder setExtData(List<DejavooResponseExtData> extData) {
            value.extData = extData;
            return this;
        }

        public DejavooResponseSettlement build() {
            return value;
        }
    }
}
