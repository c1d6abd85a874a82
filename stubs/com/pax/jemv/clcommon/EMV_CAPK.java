package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class EMV_CAPK {
    public byte[] rID = new byte[5];
    public byte keyID;
    public byte[] modul = new byte[248];
    public byte[] exponent = new byte[3];
}
