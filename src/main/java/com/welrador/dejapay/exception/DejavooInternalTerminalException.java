/*
 * Holds the terminal's error text and code as reported; the text is also passed to the
 * DejavooThrowable constructor, and toString shows both fields.
 */
package com.welrador.dejapay.exception;

/**
 * The terminal itself reported an error (the SPIN Error field), with its code.
 */
public class DejavooInternalTerminalException extends DejavooThrowable {
    private final String error;
    private final String errorCode;

    public DejavooInternalTerminalException(String error, String errorCode) {
        super(error);
        this.error = error;
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // Either field may print as null, since neither is checked.
        return "DejavooInternalTerminalException{error=" + error + ", errorCode=" + errorCode + '}';
    }
}
