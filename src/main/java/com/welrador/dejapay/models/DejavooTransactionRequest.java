/*
 * Gathers the parameters for one payment transaction in a mutable bean. These include the payment
 * and transaction types, amounts, identifiers, receipt choices, card data, custom key/value maps,
 * printout lists and register data. The amount and tip setters round to two decimals through
 * roundAmount. The other setters store values exactly as given. The custom field and option maps
 * are created on the first add call and keep insertion order. The register data map starts out
 * empty and is filled through setRegisterParameter.
 */
package com.welrador.dejapay.models;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DejavooTransactionRequest {

    private DejavooPaymentType paymentType;
    private DejavooTransactionType transactionType;

    private String authenticationKey;

    /**
     * Amount and tip are kept already rounded to two decimals whenever they are set through
     * setAmount or setTip.
     */
    private Float amount;
    private Float tip;
    private Integer points;

    private String invoiceNumber;
    private String referenceId;
    private String authenticationCode;
    private String acntLast4;
    private String registerId;

    private ReceiptType receiptType;
    private ReceiptType printReceipt;

    DejavooTransactionCardData cardData;

    /**
     * Either replaced wholesale by setCustomOptions or grown entry by entry by addCustomOption.
     * addCustomOption puts into whatever map is current at that moment.
     */
    private Map<String, String> customOptions;

    private Map<String, String> customFields;
    private boolean repeatRequest = false;
    /**
     * Starts out as an empty map, so setRegisterParameter and getRegisterData normally work on
     * this same instance.
     */
    private Map<String, String> registerData = new HashMap<>();
    private byte[] signature;

    public Integer getClerkId() {
        return clerkId;
    }

    private Integer clerkId;

    private Integer tableNumber;
    private String tickerNumber;
    private byte[] tetheringMessage;
    private boolean signatureCapable;
    /**
     * Only whether this is null matters. The Boolean value it holds is never read; see
     * isBypassSignature.
     */
    private Boolean bypassSignature;

    private List<IDejavooPrintoutItem> printout;

    private List<IDejavooPrintoutItem> extReceiptData;

    private String parameter;
    private String tpn;
    private Integer transNum;

    public Integer getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(Integer tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getTickerNumber() {
        return tickerNumber;
    }

    public void setTickerNumber(String tickerNumber) {
        this.tickerNumber = tickerNumber;
    }

    public byte[] getTetheringMessage() {
        return tetheringMessage;
    }

    public void setTetheringMessage(byte[] tetheringMessage) {
        this.tetheringMessage = tetheringMessage;
    }

    public boolean isSignatureCapable() {
        return signatureCapable;
    }

    public void setSignatureCapable(boolean signatureCapable) {
        this.signatureCapable = signatureCapable;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    private String token;

    private FrequencyType frequency;

    public DejavooPaymentType getPaymentType() {
        return paymentType;
    }

    public DejavooTransactionType getTransactionType() {
        return transactionType;
    }

    public String getAuthenticationKey() {
        return authenticationKey;
    }

    public Float getAmount() {
        return amount;
    }

    public Float getTip() {
        return tip;
    }

    public Integer getPoints() {
        return points;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public String getAcntLast4() {
        return acntLast4;
    }

    public String getRegisterId() {
        return registerId;
    }

    public ReceiptType getReceiptType() {
        return receiptType;
    }

    public ReceiptType getPrintReceipt() {
        return printReceipt;
    }

    public DejavooTransactionCardData getCardData() {
        return cardData;
    }

    public Map<String, String> getCustomOptions() {
        return customOptions;
    }

    public boolean isRepeatRequest() {
        return repeatRequest;
    }

    public  Map<String, String> getRegisterData() {
        // Returns the live map, not a copy, so entries added through setRegisterParameter show up
        // in the map already returned.
        return registerData == null ? new HashMap<String, String>() : registerData;
    }


    public void setPaymentType(DejavooPaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setTransactionType(DejavooTransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public void setAuthenticationKey(String authenticationKey) {
        this.authenticationKey = authenticationKey;
    }

    /**
     * The Double is narrowed to float before rounding. For example, 10.005 becomes 10.005f, whose
     * string form is "10.005", and that rounds half up to 10.01.
     */
    public void setAmount(Double amount) {
        if(amount != null) {
            this.amount = roundAmount(amount.floatValue(), 2);
        } else {
            this.amount = null;
        }
    }

    /**
     * Null is stored as null. Any other value is replaced by its two-decimal rounding.
     */
    public void setAmount(Float amount) {
        this.amount = amount;
        if(this.amount != null) {
            this.amount = roundAmount(amount, 2);
        }
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    /**
     * Rounds the same way setAmount(Float) does. For example, 1.234f becomes 1.23.
     */
    public void setTip(Float tip) {
        this.tip = tip;
        if(this.tip != null) {
            this.tip = roundAmount(tip, 2);
        }
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public void setAcntLast4(String acntLast4) {
        this.acntLast4 = acntLast4;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setReceiptType(ReceiptType receiptType) {
        this.receiptType = receiptType;
    }

    public void setPrintReceipt(ReceiptType printReceipt) {
        this.printReceipt = printReceipt;
    }

    public void setCardData(DejavooTransactionCardData cardData) {
        this.cardData = cardData;
    }

    public void setCustomOptions(Map<String, String> customOptions) {
        this.customOptions = customOptions;
    }

    public void setClerkId(Integer clerkId) {
        this.clerkId = clerkId;
    }

    public void setRepeatRequest(boolean repeatRequest) {
        this.repeatRequest = repeatRequest;
    }

    /**
     * A LinkedHashMap keeps the order in which names are first added. Adding a name again replaces
     * its value but keeps its original position.
     */
    public void addCustomFields(String name, String value){
        if(customFields == null){
            customFields = new LinkedHashMap<>();
        }
        customFields.put(name, value);
    }

    /**
     * Creates the map lazily only when none is present. If setCustomOptions stored a map earlier,
     * the new option goes into that caller's map.
     */
    public void addCustomOption(String name, String value){
        if(customOptions == null){
            customOptions = new LinkedHashMap<String, String>();
        }
        customOptions.put(name, value);
    }

    public Map<String, String> getCustomFields(){
        return customFields;
    }

    /**
     * Adding an existing key overwrites its earlier value.
     */
    public void setRegisterParameter(String key, String value) {
        if(registerData == null){
            registerData = new HashMap<>();
        }
        registerData.put(key, value);
    }

    public Integer getTransNum() {
        return transNum;
    }

    public String getTpn() {
        return tpn;
    }

    public void setTpn(String tpn) {
        this.tpn = tpn;
    }

    public void setTransNum(Integer transNum) {
        this.transNum = transNum;
    }


    public String getParameter(){
        return parameter;
    }

    public void setParameter(String parameter){
        this.parameter = parameter;
    }

    public FrequencyType getFrequency(){
        return frequency;
    }

    public void setFrequency(FrequencyType frequency){
        this.frequency = frequency;
    }

    public enum FrequencyType {
        OneTime;

        FrequencyType() {
        }
    }


    public String getToken(){
        return token;
    }

    public void setToken(String token){
        this.token = token;
    }

    public enum ReceiptType {
        No,
        Merchant,
        Customer,
        Both,
        Batch,
        Note
    }

    public List<IDejavooPrintoutItem> getPrintout() {
        return printout;
    }

    public void setPrintout(List<IDejavooPrintoutItem> printout) {
        this.printout = printout;
    }

    public List<IDejavooPrintoutItem> getExtReceiptData() {
        return extReceiptData;
    }

    public void setExtReceiptData(List<IDejavooPrintoutItem> extReceiptData) {
        this.extReceiptData = extReceiptData;
    }

    /**
     * Returns true after setOnBypassSignature and false after setOffBypassSignature or when
     * neither has been called. The stored Boolean only marks on or off through being null or not.
     */
    public boolean isBypassSignature() {
        return bypassSignature != null;
    }

    /**
     * Stores a non-null value, which is what switches isBypassSignature to true. The value false
     * itself carries no meaning here.
     */
    public void setOnBypassSignature() {
        this.bypassSignature = false;
    }

    public void setOffBypassSignature() {
        this.bypassSignature = null;
    }

    /**
     * Float.toString gives the shortest decimal text for the float. Building BigDecimal from that
     * text avoids the long binary expansion that new BigDecimal(float) would produce. For example,
     * 2.345f gives "2.345", which rounds half up to 2.35. The binary form, 2.34499..., would round
     * to 2.34. The result goes back to float, so it is the nearest float to 2.35, not an exact
     * decimal.
     */
    static Float roundAmount(float amount, int pointCount) {
        BigDecimal bd = new BigDecimal(Float.toString(amount));
        bd = bd.setScale(pointCount, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    @Override
    public String toString() {
        // Includes only the fields from paymentType through customOptions. Later fields such as
        // tpn, transNum, clerkId, customFields and registerData do not appear in the output.
        return "DejavooTransactionRequest{" +
                "paymentType=" + paymentType +
                ", transactionType=" + transactionType +
                ", authenticationKey='" + authenticationKey + '\'' +
                ", amount=" + amount +
                ", tip=" + tip +
                ", points=" + points +
                ", invoiceNumber='" + invoiceNumber + '\'' +
                ", referenceId='" + referenceId + '\'' +
                ", authenticationCode='" + authenticationCode + '\'' +
                ", acntLast4='" + acntLast4 + '\'' +
                ", registerId='" + registerId + '\'' +
                ", receiptType=" + receiptType +
                ", printReceipt=" + printReceipt +
                ", cardData=" + cardData +
                ", customOptions=" + customOptions +
                '}';
    }
}
