package com.welrador.dejapay.exception;

/**
 * Base of every error the library reports through its callbacks.
 */
public class DejavooThrowable extends Exception {
    public DejavooThrowable() {
        super();
    }

    public DejavooThrowable(String message) {
        super(message);
    }

    public DejavooThrowable(Throwable cause) {
        super(cause);
    }
}
