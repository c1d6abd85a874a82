/*
 * Accumulates formatted errors in the order checks report them; valid means none were added.
 */
package com.welrador.dejapay;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the errors of one validation run.
 */
public class ValidationRuleSet {
    private final List<String> errors = new ArrayList<>();

    public void addError(String format, Object... args) {
        // Formatting happens now, e.g. ("'%s' is required", "Amount") stores 'Amount' is required.
        errors.add(String.format(format, args));
    }

    public List<String> getErrors() {
        return errors;
    }

    public boolean isValid() {
        return errors.isEmpty();
    }
}
