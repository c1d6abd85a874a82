package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class Clss_SchemeID_Info {
    public byte ucSchemeID;
    public byte ucSupportFlg;
    public byte[] aucRFU;

    public Clss_SchemeID_Info(byte schemeId, byte supported, byte[] rfu) {
        ucSchemeID = schemeId;
        ucSupportFlg = supported;
        aucRFU = rfu;
    }
}
