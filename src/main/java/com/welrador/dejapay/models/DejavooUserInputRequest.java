/*
 * Carries the settings of a request that asks the user to enter a value: title, default value,
 * mask, length, timeout, whether to hide the input and which kind of input is allowed. State is
 * held in plain getters and setters with no validation or defaults applied here.
 */
package com.welrador.dejapay.models;

public class DejavooUserInputRequest {
    /**
     * Each input kind carries a short code string returned by getValue; for example Currency gives
     * "$n" and InformationOnly gives "i".
     */
    public enum Type {
        AlphaOnly("a"),
        NumericOnly("n"),
        AlphaNumeric("an"),
        Currency("$n"),
        InformationOnly("i");

        private String value;

        Type(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Ready-made mask strings a caller can pass to setMask.
     */
    public static final String MASK_PHONE_INPUT = "(NNN)_NNN-NNNN";
    public static final String MASK_SOCIAL_SECURITY = "NNN-NN-NNNN";
    public static final String MASK_ZIP_CODE = "NNNNN-NNNN";

    private String authKey;
    private String registerId;
    private String defaultValue;
    /**
     * Boxed types, so each setting may stay null until set, unlike a primitive that would default
     * to false or 0.
     */
    private Boolean hide;
    private Integer inputLength;
    private String mask;
    private Integer timeout;
    private String title;
    private Type type;


    public String getAuthKey() {
        return authKey;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public Boolean getHide() {
        return hide;
    }

    public Integer getInputLength() {
        return inputLength;
    }

    public String getMask() {
        return mask;
    }

    public String getRegisterId() {
        return registerId;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }


    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setHide(Boolean hide) {
        this.hide = hide;
    }

    public void setInputLength(Integer inputLength) {
        this.inputLength = inputLength;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
