package com.welrador.dejapay.exception;

/**
 * The request was cancelled before a response arrived.
 */
public class DejavooRequestCancelledException extends DejavooThrowable {
    public DejavooRequestCancelledException() {
        super();
    }

    public DejavooRequestCancelledException(Throwable cause) {
        super(cause);
    }
}
