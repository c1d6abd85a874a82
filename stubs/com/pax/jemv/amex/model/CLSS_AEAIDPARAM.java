package com.pax.jemv.amex.model;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class CLSS_AEAIDPARAM {
    public long FloorLimit;
    public long ulTermFLmt;
    public byte ucAETermCap;
    public byte[] Version = new byte[2];
    public byte[] TACDefault = new byte[5];
    public byte[] TACDenial = new byte[5];
    public byte[] TACOnline = new byte[5];
    public byte[] tDOL = new byte[256];
    public byte[] dDOL = new byte[256];
}
