package com.pax.jemv.amex.model;

import com.pax.jemv.clcommon.Clss_ReaderParam;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class Clss_ReaderParam_AE {
    public Clss_ReaderParam stReaderParam = new Clss_ReaderParam();
    public byte ucTmSupOptTrans;
    public byte[] aucUNRange = new byte[2];
}
