package com.welrador.dejapay;

class FiniteFloatValidator extends BaseValidator implements Validator {

    private final Float maxValue = Float.MAX_VALUE;

    private final String fieldName;

    public FiniteFloatValidator(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Fails and records an error for null, NaN and either infinity, since each one fails a
     * comparison with Float.MAX_VALUE or its negative.
     */
    public boolean checkFloat(ValidationRuleSet ruleSet, Float value) {
        boolean result = value != null && value <= maxValue && value >= -maxValue;
        if (!result) {
            ruleSet.addError("'%s' invalid", fieldName);
        }
        return result;
    }

    @Override
    public boolean validate(ValidationRuleSet ruleSet, Object data) {
        // Data that is not a Float throws ClassCastException.
        return checkFloat(ruleSet, (Float)data);
    }
}
