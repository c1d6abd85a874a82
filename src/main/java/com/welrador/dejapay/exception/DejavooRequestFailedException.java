package com.welrador.dejapay.exception;

/**
 * The host answered with a status other than 200.
 */
public class DejavooRequestFailedException extends DejavooThrowable {
    public DejavooRequestFailedException() {
        super();
    }

    public DejavooRequestFailedException(Throwable cause) {
        super(cause);
    }
}
