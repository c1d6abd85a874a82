/*
 * A plain mutable holder for a card-read request. Each field has a matching getter and setter that
 * store and return the value unchecked, so the caller must fill in the register, key and terminal
 * number before the request is used.
 */
package com.welrador.dejapay.models;

/**
 * Asks the terminal to read a card and return its tracks, with a prompt and a timeout in seconds.
 */
public class DejavooGetCardRequest {
    private String registerId;
    private String authenticationKey;
    private String tpn;
    private String prompt;
    /**
     * Held in seconds as an int, so it is 0 until setTimeout is called.
     */
    private int timeout;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getAuthenticationKey() {
        return authenticationKey;
    }

    public void setAuthenticationKey(String authenticationKey) {
        this.authenticationKey = authenticationKey;
    }

    public String getTpn() {
        return tpn;
    }

    public void setTpn(String tpn) {
        this.tpn = tpn;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
