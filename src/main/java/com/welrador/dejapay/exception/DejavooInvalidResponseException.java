package com.welrador.dejapay.exception;

/**
 * The terminal's response could not be parsed or was empty.
 */
public class DejavooInvalidResponseException extends DejavooThrowable {
    public DejavooInvalidResponseException() {
        super();
    }

    public DejavooInvalidResponseException(Throwable cause) {
        super(cause);
    }
}
