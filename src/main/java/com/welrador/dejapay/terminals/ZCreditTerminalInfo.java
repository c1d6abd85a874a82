/*
 * Plain holder for the terminal details delivered to getTerminalInfo's callback. It does no
 * validation and has no behaviour beyond its accessors.
 */
package com.welrador.dejapay.terminals;

public final class ZCreditTerminalInfo {

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until it is
     * set. The setters accept null, after which the getter returns null.
     */
    private String deviceSerialNumber = "";

    private String tpn = "";

    private String terminalName = "";

    private String userName = "";

    private String terminalNumber = "";

    public final String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public final String getTerminalName() {
        return terminalName;
    }

    public final String getTerminalNumber() {
        return terminalNumber;
    }

    public final String getTpn() {
        return tpn;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public final void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public final void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    public final void setTpn(String tpn) {
        this.tpn = tpn;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
