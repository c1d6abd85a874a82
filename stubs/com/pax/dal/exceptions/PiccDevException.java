package com.pax.dal.exceptions;

/** Stand-in for the PAX DAL's Picc reader error. */
public class PiccDevException extends Exception {
    public PiccDevException(String message) {
        super(message);
    }

    public String getErrMsg() {
        return getMessage();
    }
}
