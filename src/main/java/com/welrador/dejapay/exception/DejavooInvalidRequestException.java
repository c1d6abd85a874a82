/*
 * Exception carrying the list of validation error messages for a rejected request. getErrors
 * returns the same list that was passed in, and toString shows it.
 */
package com.welrador.dejapay.exception;

import java.util.List;

public class DejavooInvalidRequestException extends DejavooThrowable {

    private final List<String> errors;

    public DejavooInvalidRequestException(List<String> errors) {
        this.errors = errors;
    }

    public List<String> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "DejavooInvalidRequestException{" +
                "errors=" + errors +
                '}';
    }
}
