package com.pax.dal.exceptions;

/** Stand-in for the PAX DAL's Icc reader error. */
public class IccDevException extends Exception {
    public IccDevException(String message) {
        super(message);
    }

    public String getErrMsg() {
        return getMessage();
    }
}
