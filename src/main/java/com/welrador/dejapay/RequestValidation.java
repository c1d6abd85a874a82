package com.welrador.dejapay;

import java.util.List;

/**
 * The result of a validation: valid, or the errors found.
 */
public class RequestValidation {
    private final List<String> errors;

    RequestValidation(List<String> errors) {
        this.errors = errors;
    }

    public boolean isValid() {
        return errors.isEmpty();
    }

    public List<String> getErrors() {
        return errors;
    }
}
