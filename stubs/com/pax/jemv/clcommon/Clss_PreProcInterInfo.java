package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class Clss_PreProcInterInfo {
    public byte[] aucReaderTTQ = new byte[5];
    public byte ucZeroAmtFlg;
    public byte ucRdCVMLmtExceed;
    public byte ucCrypto17Flg;
    public byte ucStatusCheckFlg;
}
