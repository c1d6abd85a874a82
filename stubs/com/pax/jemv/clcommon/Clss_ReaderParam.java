package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class Clss_ReaderParam {
    public long ulReferCurrCon;
    public byte[] aucTmCap = new byte[3];
    public byte[] aucTmCapAd = new byte[5];
    public byte ucTmType;
    public byte[] aucTmCntrCode = new byte[2];
    public byte[] aucTmTransCur = new byte[2];
    public byte ucTmTransCurExp;
    public byte[] aucTmRefCurCode = new byte[2];
    public byte ucTmRefCurExp;
}
