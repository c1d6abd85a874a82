package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class ByteArray {
    public byte[] data = new byte[1024];
    public int length;
}
