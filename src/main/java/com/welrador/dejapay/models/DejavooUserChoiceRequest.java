/*
 * A mutable holder for a prompt shown on the terminal: a title, an optional timeout and the list
 * of choices, together with the terminal number and key.
 */
package com.welrador.dejapay.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the customer to pick one of several choices on the terminal.
 */
public class DejavooUserChoiceRequest {
    private String tpn;
    private String authKey;
    private String title;
    /**
     * Integer rather than int, so it can be left null, unlike the int timeout of the card request.
     */
    private Integer timeout;
    /**
     * Starts empty, and getChoices returns this list itself, so choices can be added to it
     * directly; setChoices replaces it.
     */
    private List<String> choices = new ArrayList<>();

    public String getTpn() {
        return tpn;
    }

    public void setTpn(String tpn) {
        this.tpn = tpn;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }
}
