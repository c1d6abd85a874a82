/*
 * Carries the result of one committed transaction. parseResponse fills it field by field from the
 * terminal's XML reply, and it reaches the caller through onResponse. Values are stored as read,
 * with two exceptions: result becomes FALSE when the reply has none, and the two receipts and
 * intotJson hold Base64-decoded text. Apart from result, a getter can return null when the reply
 * left out that element.
 */
package com.welrador.dejapay.terminals;

public final class ZCreditTransactionResponse {

    /**
     * parseResponse always gives this a non-null value, FALSE when the reply has no result
     * element.
     */
    private Boolean result;

    /**
     * Boxed so that it can hold null; it is read through the document's integer getter rather than
     * as text.
     */
    private Integer code;

    private String message;

    private String cardNumber;

    private String expDate;

    private String cardName;

    private String cardIssuerCode;

    private String cardFinancerCode;

    private String cardBrandCode;

    private String referenceNumber;

    private String voucherNumber;

    private String approvalNumber;

    /**
     * Exposed through isTelApprovalNeeded rather than a get-prefixed getter, matching the reply's
     * isTelApprovalNeeded element.
     */
    private Boolean telApprovalNeeded;

    private String token;

    /**
     * Holds decoded text: parseResponse Base64-decodes the reply's clientReceipt before storing
     * it, and treats sellerReceipt the same way.
     */
    private String clientReceipt;

    private String sellerReceipt;

    private String tpn;

    /**
     * Decoded from the reply's intOtJSON element; toString labels it intot_json.
     */
    private String intotJson;

    /**
     * Echoes the reply's flag. The request carries its own value under the same name.
     */
    private Boolean useAdvancedDuplicatesCheck;

    /**
     * Both unique IDs are copied straight from the reply, under the same element names the request
     * used.
     */
    private String transactionUniqueID;

    private String transactionUniqueIdForQuery;

    public final String getApprovalNumber() {
        return this.approvalNumber;
    }

    public final String getCardBrandCode() {
        return this.cardBrandCode;
    }

    public final String getCardFinancerCode() {
        return this.cardFinancerCode;
    }

    public final String getCardIssuerCode() {
        return this.cardIssuerCode;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getClientReceipt() {
        return this.clientReceipt;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getExpDate() {
        return this.expDate;
    }

    public final String getIntotJson() {
        return this.intotJson;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getReferenceNumber() {
        return this.referenceNumber;
    }

    public final Boolean getResult() {
        return this.result;
    }

    public final String getSellerReceipt() {
        return this.sellerReceipt;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getTpn() {
        return this.tpn;
    }

    public final String getTransactionUniqueID() {
        return this.transactionUniqueID;
    }

    public final String getTransactionUniqueIdForQuery() {
        return this.transactionUniqueIdForQuery;
    }

    public final Boolean getUseAdvancedDuplicatesCheck() {
        return this.useAdvancedDuplicatesCheck;
    }

    public final String getVoucherNumber() {
        return this.voucherNumber;
    }

    public final Boolean isTelApprovalNeeded() {
        return this.telApprovalNeeded;
    }

    public final void setApprovalNumber(String str) {
        this.approvalNumber = str;
    }

    public final void setCardBrandCode(String str) {
        this.cardBrandCode = str;
    }

    public final void setCardFinancerCode(String str) {
        this.cardFinancerCode = str;
    }

    public final void setCardIssuerCode(String str) {
        this.cardIssuerCode = str;
    }

    public final void setCardName(String str) {
        this.cardName = str;
    }

    public final void setCardNumber(String str) {
        this.cardNumber = str;
    }

    /**
     * Stores the text as given, because decoding happens in parseResponse. Code that sets it
     * directly must pass decoded text to match what the getter normally returns.
     */
    public final void setClientReceipt(String str) {
        this.clientReceipt = str;
    }

    public final void setCode(Integer num) {
        this.code = num;
    }

    public final void setExpDate(String str) {
        this.expDate = str;
    }

    public final void setIntotJson(String str) {
        this.intotJson = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setReferenceNumber(String str) {
        this.referenceNumber = str;
    }

    public final void setResult(Boolean bool) {
        this.result = bool;
    }

    public final void setSellerReceipt(String str) {
        this.sellerReceipt = str;
    }

    public final void setTelApprovalNeeded(Boolean bool) {
        this.telApprovalNeeded = bool;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    public final void setTpn(String str) {
        this.tpn = str;
    }

    public final void setTransactionUniqueID(String str) {
        this.transactionUniqueID = str;
    }

    public final void setTransactionUniqueIdForQuery(String str) {
        this.transactionUniqueIdForQuery = str;
    }

    public final void setUseAdvancedDuplicatesCheck(Boolean bool) {
        this.useAdvancedDuplicatesCheck = bool;
    }

    public final void setVoucherNumber(String str) {
        this.voucherNumber = str;
    }

    @Override
    public String toString() {
        // Prints every field. telApprovalNeeded is labelled isTelApprovalNeeded, and the last
        // three pairs are joined with " = " instead of "=".
        return "ZCreditTransactionResponse(result=" + this.result + ", code=" + this.code + ", message=" + this.message + ", cardNumber=" + this.cardNumber + ", expDate=" + this.expDate + ", cardName=" + this.cardName + ", cardIssuerCode=" + this.cardIssuerCode + ", cardFinancerCode=" + this.cardFinancerCode + ", cardBrandCode=" + this.cardBrandCode + ", referenceNumber=" + this.referenceNumber + ", voucherNumber=" + this.voucherNumber + ", approvalNumber=" + this.approvalNumber + ", isTelApprovalNeeded=" + this.telApprovalNeeded + ", token=" + this.token + ", clientReceipt=" + this.clientReceipt + ", sellerReceipt=" + this.sellerReceipt + ", tpn=" + this.tpn + ", intot_json=" + this.intotJson + ',' + " useAdvancedDuplicatesCheck = " + this.useAdvancedDuplicatesCheck + ", transactionUniqueID = " + this.transactionUniqueID + ", transactionUniqueIdForQuery = " + this.transactionUniqueIdForQuery + ')';
    }
}
