package com.pax.dal.entity;

/** Stand-in for the PAX DAL's card reader kinds (codes as bit flags; DEFAULT polls them all). */
public enum EReaderType {
    DEFAULT(0x00),
    MAG(0x01),
    ICC(0x02),
    PICC(0x04);

    private final int code;

    EReaderType(int code) {
        this.code = code;
    }

    public int getEReaderType() {
        return code;
    }
}
