package com.welrador.dejapay;

/**
 * One check of a request value. accept() says whether the check applies at all.
 */
interface Validator {
    boolean accept(ValidationRuleSet ruleSet, Object data);

    boolean validate(ValidationRuleSet ruleSet, Object data);
}
