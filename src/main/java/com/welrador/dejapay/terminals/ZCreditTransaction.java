/*
 * Collects the parameters of one payment request; commitTransaction reads them back through the
 * getters and writes them into the request document one field at a time. Type, transaction type,
 * currency and print-receipt choice start with defaults, and every other field is null until set.
 * Most text setters pass the value through escapeXml before storing it, so the getters, toString
 * and the request all see the escaped form. The two unique-ID setters and all non-text setters
 * store values unchanged.
 */
package com.welrador.dejapay.terminals;

import java.math.BigDecimal;

import o.StringUtils;

public final class ZCreditTransaction {

    /**
     * With these defaults a new object is a Regular Sale in NIS. commitTransaction sends each
     * enum's name(), for example "Sale" for transactionType.
     */
    private ZCreditType typeValue = ZCreditType.Regular;

    private ZCreditTransactionType transactionType = ZCreditTransactionType.Sale;

    private ZCreditCurrency currency = ZCreditCurrency.NIS;

    /**
     * No default is set, so an unset amount is null and commitTransaction passes null to the
     * request document for it, as it does for every other unset object field here.
     */
    private BigDecimal amount;

    /**
     * Sent as given alongside amount; this class applies no arithmetic or range rule to the
     * payment count or the payment amounts.
     */
    private Integer numberOfPayments;

    private BigDecimal firstPayment;

    private BigDecimal otherPayment;

    private String authNum;

    private ZCreditBillingType billingType;

    private String holderId;

    private String extraData;

    /**
     * A Boolean rather than a boolean, so an unset value is null and is sent as null rather than
     * as false.
     */
    private Boolean customerPresent;

    private String customerName;

    private String customerAddress;

    private String customerEmail;

    private String phoneNumber;

    private ZCreditObeligoAction obeligoAction;

    private String obeligoActionReferenceNumber;

    private String itemDescription;

    private String track2;

    /**
     * Card fields are escaped like the other text fields. A digits-only card number such as
     * 4580123412341234 comes through escaping unchanged.
     */
    private String cardNumber;

    private String cvv;

    private String expDate;

    /**
     * Also a nullable Boolean. The reply carries its own flag of the same name, which
     * parseResponse copies into the response.
     */
    private Boolean useAdvancedDuplicatesCheck;

    private String transactionUniqueID;

    private String transactionUniqueIdForQuery;

    /**
     * Null is accepted here, but commitTransaction calls name() on this field and would then throw
     * NullPointerException; the same holds for the three defaults above.
     */
    private ZCreditPrintReceipt printReceipt = ZCreditPrintReceipt.Both;

    public final BigDecimal getAmount() {
        return amount;
    }

    public final String getAuthNum() {
        return authNum;
    }

    public final ZCreditBillingType getBillingType() {
        return billingType;
    }

    public final String getCardNumber() {
        return cardNumber;
    }

    public final ZCreditCurrency getCurrency() {
        return currency;
    }

    public final String getCustomerAddress() {
        return customerAddress;
    }

    public final String getCustomerEmail() {
        return customerEmail;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final Boolean getCustomerPresent() {
        return customerPresent;
    }

    public final String getCvv() {
        return cvv;
    }

    public final String getExpDate() {
        return expDate;
    }

    public final String getExtraData() {
        return extraData;
    }

    public final BigDecimal getFirstPayment() {
        return firstPayment;
    }

    public final String getHolderId() {
        return holderId;
    }

    public final String getItemDescription() {
        return itemDescription;
    }

    public final Integer getNumberOfPayments() {
        return numberOfPayments;
    }

    public final ZCreditObeligoAction getObeligoAction() {
        return obeligoAction;
    }

    public final String getObeligoActionReferenceNumber() {
        return obeligoActionReferenceNumber;
    }

    public final BigDecimal getOtherPayment() {
        return otherPayment;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final ZCreditPrintReceipt getPrintReceipt() {
        return printReceipt;
    }

    public final String getTrack2() {
        return track2;
    }

    public final ZCreditTransactionType getTransactionType() {
        return transactionType;
    }

    public final String getTransactionUniqueID() {
        return transactionUniqueID;
    }

    public final String getTransactionUniqueIdForQuery() {
        return transactionUniqueIdForQuery;
    }

    public final ZCreditType getType() {
        return typeValue;
    }

    public final Boolean getUseAdvancedDuplicatesCheck() {
        return useAdvancedDuplicatesCheck;
    }

    public final void setAmount(BigDecimal bigDecimal) {
        this.amount = bigDecimal;
    }

    public final void setAuthNum(String str) {
        // Escaping happens on every set, so an already-escaped value is escaped again. For
        // example, "&amp;" becomes "&amp;amp;".
        this.authNum = escapeXml(str);
    }

    public final void setBillingType(ZCreditBillingType zCreditBillingType) {
        this.billingType = zCreditBillingType;
    }

    /**
     * Every escaping setter stores the escaped form, so getCardNumber returns that form and not
     * the original input.
     */
    public final void setCardNumber(String str) {
        this.cardNumber = escapeXml(str);
    }

    public final void setCurrency(ZCreditCurrency zCreditCurrency) {
        this.currency = zCreditCurrency;
    }

    public final void setCustomerAddress(String str) {
        this.customerAddress = escapeXml(str);
    }

    public final void setCustomerEmail(String str) {
        this.customerEmail = escapeXml(str);
    }

    public final void setCustomerName(String str) {
        this.customerName = escapeXml(str);
    }

    public final void setCustomerPresent(Boolean bool) {
        this.customerPresent = bool;
    }

    public final void setCvv(String str) {
        this.cvv = escapeXml(str);
    }

    public final void setExpDate(String str) {
        this.expDate = escapeXml(str);
    }

    public final void setExtraData(String str) {
        this.extraData = escapeXml(str);
    }

    public final void setFirstPayment(BigDecimal bigDecimal) {
        this.firstPayment = bigDecimal;
    }

    public final void setHolderId(String str) {
        this.holderId = escapeXml(str);
    }

    public final void setItemDescription(String str) {
        this.itemDescription = escapeXml(str);
    }

    public final void setNumberOfPayments(Integer num) {
        this.numberOfPayments = num;
    }

    public final void setObeligoAction(ZCreditObeligoAction zCreditObeligoAction) {
        this.obeligoAction = zCreditObeligoAction;
    }

    public final void setObeligoActionReferenceNumber(String str) {
        this.obeligoActionReferenceNumber = escapeXml(str);
    }

    public final void setOtherPayment(BigDecimal bigDecimal) {
        this.otherPayment = bigDecimal;
    }

    public final void setPhoneNumber(String str) {
        this.phoneNumber = escapeXml(str);
    }

    public final void setPrintReceipt(ZCreditPrintReceipt zCreditPrintReceipt) {
        this.printReceipt = zCreditPrintReceipt;
    }

    public final void setTrack2(String str) {
        this.track2 = escapeXml(str);
    }

    public final void setTransactionType(ZCreditTransactionType zCreditTransactionType) {
        this.transactionType = zCreditTransactionType;
    }

    /**
     * Stored unescaped: "a&b" stays "a&b" here, whereas setHolderId("a&b") would store "a&amp;b".
     */
    public final void setTransactionUniqueID(String str) {
        this.transactionUniqueID = str;
    }

    public final void setTransactionUniqueIdForQuery(String str) {
        this.transactionUniqueIdForQuery = str;
    }

    public final void setType(ZCreditType zCreditType) {
        this.typeValue = zCreditType;
    }

    public final void setUseAdvancedDuplicatesCheck(Boolean bool) {
        this.useAdvancedDuplicatesCheck = bool;
    }

    @Override
    public String toString() {
        // Built from the stored values, so escaped fields appear in escaped form, and card number,
        // CVV and track2 appear as stored. printReceipt is not included.
        return "ZCreditTransaction(type=" + this.typeValue + ", transactionType=" + this.transactionType + ", currency=" + this.currency + ", amount=" + this.amount + ", numberOfPayments=" + this.numberOfPayments + ", firstPayment=" + this.firstPayment + ", otherPayment=" + this.otherPayment + ", authNum=" + getAuthNum() + ", billingType=" + this.billingType + ", holderId=" + getHolderId() + ", extraData=" + getExtraData() + ", customerPresent=" + this.customerPresent + ", customerName=" + getCustomerName() + ", customerAddress=" + getCustomerAddress() + ", customerEmail=" + getCustomerEmail() + ", phoneNumber=" + getPhoneNumber() + ", obeligoAction=" + this.obeligoAction + ", obeligoActionReferenceNumber=" + getObeligoActionReferenceNumber() + ", itemDescription=" + getItemDescription() + ", track2=" + getTrack2() + ", cardNumber=" + getCardNumber() + ", cvv=" + getCvv() + ", expDate=" + getExpDate() + ", " + "useAdvancedDuplicatesCheck=" + this.useAdvancedDuplicatesCheck + ", transactionUniqueID=" + this.transactionUniqueID + ", transactionUniqueIdForQuery=" + this.transactionUniqueIdForQuery + ')';
    }

    // Escapes XML special characters; "&" is replaced first so the entities added afterwards stay intact.
    private final String escapeXml(String str) {
        // Null passes through unchanged, so a text field can be cleared back to null and is then
        // sent as null.
        if (str == null) {
            return str;
        }
        // Example: Tom's <b> & co becomes Tom&apos;s &lt;b&gt; &amp; co.
        return StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(str, "&", "&amp;", false), "\"", "&quot;", false), "'", "&apos;", false), "<", "&lt;", false), ">", "&gt;", false);
    }
}
