package com.pax.dal.exceptions;

/** Stand-in for the PAX DAL's Mag reader error. */
public class MagDevException extends Exception {
    public MagDevException(String message) {
        super(message);
    }

    public String getErrMsg() {
        return getMessage();
    }
}
