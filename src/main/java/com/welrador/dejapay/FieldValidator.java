/*
 * Required-field check that adds a named error to the shared rule set instead of throwing, so one
 * run can collect several failures.
 */
package com.welrador.dejapay;

/**
 * A required field: null or empty text is an error.
 */
class FieldValidator extends BaseValidator {
    private final String fieldName;

    FieldValidator(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public boolean validate(ValidationRuleSet ruleSet, Object data) {
        // Any non-null value that is not a String passes.
        boolean result = data != null && !(data instanceof String && ((String) data).isEmpty());
        if (!result) {
            ruleSet.addError("'%s' is required", fieldName);
        }
        return result;
    }
}
