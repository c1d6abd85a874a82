/*
 * Validates a whole transaction request by casting the data and chaining per-field validators
 * through RequestValidatorBuilder, which is built on the same rule set. The chain covers payment
 * type, transaction type, amount, reference id and parameter.
 */
package com.welrador.dejapay;

import com.welrador.dejapay.models.DejavooTransactionRequest;

class TransactionRequestValidator extends BaseValidator implements Validator {

    @Override
    public boolean validate(ValidationRuleSet ruleSet, Object data) {
        // Data of any other type throws ClassCastException, while null passes the cast and is
        // handled below.
        DejavooTransactionRequest request = (DejavooTransactionRequest)data;
        boolean result;
        if (request == null) {
            result = false;
            ruleSet.addError("Request can't be null");
        } else {
            // The overall result is whatever isValid reports after end closes the chain. The
            // amount and parameter validators also receive this validator and the request.
            result = (new RequestValidatorBuilder(ruleSet))
                    .check(request.getPaymentType(), new FieldValidator("paymentType"))
                    .check(request.getTransactionType(), new PaymentTypeValidator(request.getPaymentType()))
                    .check(request.getAmount(), new AmountValidator(this, "Amount", request))
                    .check(request.getReferenceId(), new FieldValidator("RefId"))
                    .check(request.getParameter(), new ParameterValidator(this, "Param", request))
                    .end().isValid();
        }
        return result;
    }

}
