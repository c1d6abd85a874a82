/*
 * Validator that accepts any value: validate returns true without adding an error to the rule set.
 */
package com.welrador.dejapay;

import com.welrador.dejapay.models.DejavooPaymentType;

class PaymentTypeValidator extends BaseValidator implements Validator {

    public PaymentTypeValidator(DejavooPaymentType type) {
    }

    @Override
    public boolean validate(ValidationRuleSet ruleSet, Object data) {
        return true;
    }
}
