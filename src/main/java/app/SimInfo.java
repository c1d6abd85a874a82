/*
 * Holds SIM-related strings, a code, a date and a PukInfo, which defaults to UNSPECIFIED.
 */
package app;

import java.util.Date;

public final class SimInfo {
    PukInfo pukInfo = PukInfo.UNSPECIFIED;
    public java.lang.String code;
    public Date date;
    java.lang.String first;
    java.lang.String fifth;
    java.lang.String fourth;
    java.lang.String second;
    java.lang.String sixth;
    java.lang.String third;

    public SimInfo() {
        LockState lockState = LockState.UNLOCKED;
    }

    /**
     * Replaces the UNSPECIFIED default with the value given, including null.
     */
    public SimInfo(PukInfo pukInfo) {
        LockState lockState = LockState.UNLOCKED;
        this.pukInfo = pukInfo;
    }
}
