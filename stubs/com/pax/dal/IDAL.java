package com.pax.dal;

/** Stand-in for the PAX DAL (com.pax.dal.IDAL): the terminal's devices, only those the app calls. */
public interface IDAL {
    IPrinter getPrinter();

    IMag getMag();

    ICardReaderHelper getCardReaderHelper();

    IScanner getScanner();
}
