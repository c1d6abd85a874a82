/*
 * Collects the items of one printout in the order they are added, together with the register, key,
 * terminal number and paper width in characters.
 */
package com.welrador.dejapay.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A printout for the terminal's printer: paper width in characters and the items to print.
 */
public class DejavooPrintoutRequest {
    private String registerId;
    private String authenticationKey;
    private String tpn;
    private int width;
    /**
     * Final, so the list is never replaced, but getItems returns this list itself, so callers can
     * change it as well as read it.
     */
    private final List<IDejavooPrintoutItem> items = new ArrayList<>();

    /**
     * The no-argument form gives a width of 24 characters.
     */
    public DejavooPrintoutRequest() {
        this(24);
    }

    public DejavooPrintoutRequest(int width) {
        this.width = width;
    }

    /**
     * Appends without a null check, and the order of calls becomes the order of the list.
     */
    public void addItem(IDejavooPrintoutItem item) {
        items.add(item);
    }

    public List<IDejavooPrintoutItem> getItems() {
        return items;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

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
}
