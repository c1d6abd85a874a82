package com.pax.jemv.amex.model;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class Clss_AddReaderParam_AE {
    public byte[] aucTmTransCapa;
    public byte ucDelayAuthFlag;
    public byte[] aucRFU;

    public Clss_AddReaderParam_AE(byte[] transCapa, byte delayAuthFlag, byte[] rfu) {
        aucTmTransCapa = transCapa;
        ucDelayAuthFlag = delayAuthFlag;
        aucRFU = rfu;
    }
}
