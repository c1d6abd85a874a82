package com.pax.jemv.clcommon;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class KernType {
    /** 2 Mastercard, 3 Visa, 5 Amex. */
    public byte kernType;
}
