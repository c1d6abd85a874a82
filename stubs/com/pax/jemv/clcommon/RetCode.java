package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public final class RetCode {
    public static final int EMV_OK = 0;
    public static final int EMV_DATA_ERR = -9;
    public static final int EMV_NO_APP = -6;
    public static final int EMV_NO_DATA = -17;

    private RetCode() {
    }
}
