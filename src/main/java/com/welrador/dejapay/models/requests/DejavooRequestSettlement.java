/*
 * Describes a settlement through the nested Builder: a force flag, a reference and a receipt
 * choice. Each setter writes one field and returns the Builder, and build() hands back that same
 * request.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooTransactionRequest.ReceiptType;

/**
 * Closes the batch; force settles even when the terminal would refuse.
 */
public class DejavooRequestSettlement {
    /**
     * False unless setForce(true) is called.
     */
    private boolean force;
    private String refId;
    private ReceiptType receipt;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isForce() {
        return force;
    }

    public String getRefId() {
        return refId;
    }

    public ReceiptType getReceipt() {
        return receipt;
    }

    public static class Builder {
        /**
         * build() returns this instance, so later setter calls alter a request already built.
         */
        private final DejavooRequestSettlement value = new DejavooRequestSettlement();

        public Builder setForce(boolean force) {
            value.force = force;
            return this;
        }

        public Builder setRefId(String refId) {
            value.refId = refId;
            return this;
        }

        public Builder setReceipt(ReceiptType receipt) {
            value.receipt = receipt;
            return this;
        }

        public DejavooRequestSettlement build() {
            return value;
        }
    }
}
