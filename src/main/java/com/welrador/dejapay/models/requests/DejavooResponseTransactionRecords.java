/*
 * Gathers a batch's transaction records with a success flag and two message texts, filled once
 * through Builder and then read through the getters. Records can only be added one at a time
 * through addRecord, and they keep the order in which the builder receives them.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooTransactionRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of the terminal's batch; success turns false when the reply's ResultCode is not 0.
 */
public class DejavooResponseTransactionRecords {
    /**
     * Starts true, unlike the other response types here, so only an explicit setSuccess(false)
     * marks the reply as failed.
     */
    private boolean success = true;
    private String message;
    private String responseMessage;
    private final List<DejavooTransactionRecord> records = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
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

    public List<DejavooTransactionRecord> getRecords() {
        // Returns the live list, not a copy: it is empty until addRecord runs, and changes made
        // through it show in this result.
        return records;
    }

    public static class Builder {
        private final DejavooResponseTransactionRecords value = new DejavooResponseTransactionRecords();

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

        public Builder addRecord(DejavooTransactionRecord record) {
            value.records.add(record);
            return this;
        }

        public DejavooResponseTransactionRecords build() {
            return value;
        }
    }
}
