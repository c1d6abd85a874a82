/*
 * Validates a request's amount with the float check inherited from FiniteFloatValidator. Through
 * accept, it reports false for requests of certain payment and transaction types.
 */
package com.welrador.dejapay;

import com.welrador.dejapay.models.DejavooPaymentType;
import com.welrador.dejapay.models.DejavooTransactionRequest;
import com.welrador.dejapay.models.DejavooTransactionType;

class AmountValidator extends FiniteFloatValidator {

    final DejavooTransactionRequest request;

    AmountValidator(TransactionRequestValidator top, String fieldName, DejavooTransactionRequest request) {
        super(fieldName);
        this.request = request;
    }

    /**
     * Returns false for batch payments and for void or status transactions, whatever data is
     * passed, and true for every other combination.
     */
    @Override
    public boolean accept(ValidationRuleSet ruleSet, Object data) {
        if (request.getPaymentType() == DejavooPaymentType.Batch) {
            return false;
        }
        if (request.getTransactionType() == DejavooTransactionType.Void || request.getTransactionType() == DejavooTransactionType.Status) {
            return false;
        }
        return true;
    }
}
