package com.welrador.dejapay.exception;

/**
 * The transport could not reach the terminal.
 */
public class DejavooTransportNotConnectedException extends DejavooThrowable {
    public DejavooTransportNotConnectedException() {
        super();
    }

    public DejavooTransportNotConnectedException(Throwable cause) {
        super(cause);
    }
}
