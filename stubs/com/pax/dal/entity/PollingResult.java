package com.pax.dal.entity;

/** Stand-in for the PAX DAL's polling result: which reader found a card (DEFAULT: none). */
public class PollingResult {
    private final EReaderType readerType;

    public PollingResult(EReaderType readerType) {
        this.readerType = readerType;
    }

    public EReaderType getReaderType() {
        return readerType;
    }
}
