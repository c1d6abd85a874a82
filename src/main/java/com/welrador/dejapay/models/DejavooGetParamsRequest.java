/*
 * A mutable holder naming the register, the key, the parameter file and the parameters to read;
 * setters store values without checks and getters return them as stored.
 */
package com.welrador.dejapay.models;

/**
 * Reads parameters (a comma-separated list) from one of the terminal's parameter files.
 */
public class DejavooGetParamsRequest {
    private String registerId;
    private String authKey;
    private String file;
    /**
     * Kept as one string; nothing here splits, trims or validates it.
     */
    private String params;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
