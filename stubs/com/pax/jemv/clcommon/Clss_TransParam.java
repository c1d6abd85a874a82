package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class Clss_TransParam {
    public long ulAmntAuth;
    public long ulAmntOther;
    public long ulTransNo;
    public byte ucTransType;
    public byte[] aucTransDate = new byte[4];
    public byte[] aucTransTime = new byte[4];
}
