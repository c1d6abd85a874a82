/*
 * An immutable-looking result of a card read, filled only through its nested Builder. builder()
 * makes a fresh Builder, each Builder setter writes one field of the response it owns and returns
 * the Builder for chaining, and build() hands that response back. Any field that is never set
 * stays null, and the class itself has getters only.
 */
package com.welrador.dejapay.models;

/**
 * The card the terminal read: tracks, account number and the terminal's messages.
 */
public class DejavooGetCardResponse {
    private String registerId;
    private String track1;
    private String track2;
    private String account;
    private String message;
    private String responseMessage;

    public static Builder builder() {
        return new Builder();
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getTrack1() {
        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getAccount() {
        return account;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class Builder {
        /**
         * build() returns this very instance, not a copy, so setter calls made after build()
         * change a response already handed out; use one Builder per response.
         */
        private final DejavooGetCardResponse response = new DejavooGetCardResponse();

        public Builder setRegisterId(String registerId) {
            response.registerId = registerId;
            return this;
        }

        public Builder setTrack1(String track1) {
            response.track1 = track1;
            return this;
        }

        public Builder setTrack2(String track2) {
            response.track2 = track2;
            return this;
        }

        public Builder setAccount(String account) {
            response.account = account;
            return this;
        }

        public Builder setMessage(String message) {
            response.message = message;
            return this;
        }

        public Builder setResponseMessage(String responseMessage) {
            response.responseMessage = responseMessage;
            return this;
        }

        public DejavooGetCardResponse build() {
            return response;
        }
    }
}
