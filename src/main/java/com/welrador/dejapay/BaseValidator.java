package com.welrador.dejapay;

/**
 * A check that applies to every value unless a subclass says otherwise.
 */
abstract class BaseValidator implements Validator {
    @Override
    public boolean accept(ValidationRuleSet ruleSet, Object data) {
        return true;
    }
}
