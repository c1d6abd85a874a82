package com.welrador.dejapay;

/**
 * Runs checks in the order they are added; a check that does not accept its value is skipped.
 */
class RequestValidatorBuilder {
    private final ValidationRuleSet ruleSet;

    RequestValidatorBuilder(ValidationRuleSet ruleSet) {
        this.ruleSet = ruleSet;
    }

    RequestValidatorBuilder check(Object data, Validator validator) {
        if (validator.accept(ruleSet, data)) {
            validator.validate(ruleSet, data);
        }
        return this;
    }

    RequestValidatorBuilder validate(Object data, Validator validator) {
        return check(data, validator);
    }

    ValidationRuleSet end() {
        return ruleSet;
    }

    RequestValidation build() {
        return new RequestValidation(ruleSet.getErrors());
    }
}
