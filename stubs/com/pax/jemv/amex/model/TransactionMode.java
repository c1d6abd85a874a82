package com.pax.jemv.amex.model;

/** Stand-in for the PAX jemv EMV kernels (no PAX terminal here): only the members the app calls. */
public class TransactionMode {
    public byte mode;
}
