/*
 * Signals that no reply came within the allowed time; both constructors only pass their arguments
 * on to DejavooThrowable.
 */
package com.welrador.dejapay.exception;

/**
 * No response arrived within the timeout.
 */
public class DejavooRequestTimeoutExpiredException extends DejavooThrowable {
    public DejavooRequestTimeoutExpiredException() {
        super();
    }

    public DejavooRequestTimeoutExpiredException(Throwable cause) {
        super(cause);
    }
}
