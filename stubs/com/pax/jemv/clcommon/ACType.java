package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class ACType {
    /** 0x00 AAC... as the kernel decided: 0x01 AAC (declined), 0x02 ARQC (online), 0x03 TC (approved). */
    public byte type;
}
