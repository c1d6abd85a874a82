package com.pax.dal.entity;

/** Stand-in for the PAX DAL's scan result (com.pax.dal.entity.ScanResult): the code that was read. */
public class ScanResult {
    private final String content;

    public ScanResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
