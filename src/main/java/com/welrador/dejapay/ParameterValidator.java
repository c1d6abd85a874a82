package com.welrador.dejapay;

import com.welrador.dejapay.models.DejavooTransactionRequest;
import com.welrador.dejapay.models.DejavooTransactionType;

/**
 * The Param field is required for settlement only, where it says Close or Force.
 */
class ParameterValidator extends FieldValidator {
    private final DejavooTransactionRequest request;

    ParameterValidator(TransactionRequestValidator top, String fieldName, DejavooTransactionRequest request) {
        super(fieldName);
        this.request = request;
    }

    @Override
    public boolean accept(ValidationRuleSet ruleSet, Object data) {
        return request.getTransactionType() == DejavooTransactionType.Settle;
    }
}
