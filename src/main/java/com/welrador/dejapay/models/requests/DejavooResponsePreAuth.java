/*
 * Carries the result of a pre-authorization: payment type, amount, tip, the last four account
 * digits, authentication code, reference and invoice number. It is filled only through the nested
 * Builder, whose setters each write one field and return the Builder, and build() returns that
 * same object. The class itself has getters but no setters.
 */
package com.welrador.dejapay.models.requests;

import com.welrador.dejapay.models.DejavooPaymentType;

/**
 * An approved pre-authorization, with what capture and void need later.
 */
public class DejavooResponsePreAuth {
    private DejavooPaymentType type;
    /**
     * Amount and tip are doubles that stay 0.0 unless set.
     */
    private double amount;
    private double tip;
    /**
     * Held as text, so leading zeros such as those in 0042 are kept.
     */
    private String acntLast4;
    private String authenticationCode;
    private String referenceId;
    /**
     * An Integer, unlike the int invoice of the request, so it stays null unless set.
     */
    private Integer invoiceId;

    public static Builder builder() {
        return new Builder();
    }

    public DejavooPaymentType getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public double getTip() {
        return tip;
    }

    public String getAcntLast4() {
        return acntLast4;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public static class Builder {
        /**
         * build() returns this very object, so setter calls after build() change a response
         * already handed out.
         */
        private final DejavooResponsePreAuth value = new DejavooResponsePreAuth();

        public Builder setType(DejavooPaymentType type) {
            value.type = type;
            return this;
        }

        public Builder setAmount(double amount) {
            value.amount = amount;
            return this;
        }

        public Builder setTip(double tip) {
            value.tip = tip;
            return this;
        }

        public Builder setAcntLast4(String acntLast4) {
            value.acntLast4 = acntLast4;
            return this;
        }

        public Builder setAuthenticationCode(String authenticationCode) {
            value.authenticationCode = authenticationCode;
            return this;
        }

        public Builder setReferenceId(String referenceId) {
            value.referenceId = referenceId;
            return this;
        }

        public Builder setInvoiceId(Integer invoiceId) {
            value.invoiceId = invoiceId;
            return this;
        }

        public DejavooResponsePreAuth build() {
            return value;
        }
    }
}
