/*
 * Declares Java bindings whose bodies all live in native code, and loads that native library once
 * when the class is first initialized, so every call depends on that load succeeding.
 */
package com.fenvarel.pinpad;

public class Api {

    public native int nativeOpen2(String path, String config);
    public native int nativeClose();

    /**
     * All fifteen arguments go straight to native code; the Java side checks none of them.
     */
    public native int nativeTxn(String type, int amount, String currency, String pin,
        int option, int rrn, int timeout, int ref1, String ref2, int
        terminal_ID, String ref3, String ref4, boolean partialAuth, String
        additionalAmountType, String additionalAmountValue);
    public native void nativeCancelOngoingTxn();

    public native void nativeGetResponse(byte[] buf, int len);
    public native int nativeIsResponseReady(int timeout);

    public native int nativeLastTxnDetails(boolean gzip, String sig);
    public native int nativeDepositTxns2(String append_content, boolean rfu, String
        cap_details);
    public native int nativeGetInfo(String config);

    public native int nativeReadCard(String options, String cancelPrevious);
    public native int nativeQueryByppContext(String queryType, String value);

    public native int nativeSetLocale(String locale);

    static {
        // Runs before any native method can be called; if the library is not found, loadLibrary
        // throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("ic3208");
    }
}
