/*
 * Maps cardholder verification method codes to enum constants, with Unknown as the fallback.
 */
package com.welrador.dejapay.models;

public enum DejavooCardHolderVerificationMethod {
    /**
     * Invalid or not presented.
     */
    Unknown(-1),
    /**
     * No cardholder verification required.
     */
    NoCVM(0x00),
    /**
     * Signature required.
     */
    SignatureRequired(0x02),
    /**
     * Verified by pin.
     */
    VerifiedByPin(0x04);

    private final int number;

    DejavooCardHolderVerificationMethod(int number) {
        this.number = number;
    }

    /**
     * Linear search over the constants: 4 returns VerifiedByPin, while a code with no match, such
     * as 1, returns Unknown. Passing -1 also gives Unknown, through its own code.
     */
    public static DejavooCardHolderVerificationMethod fromNumber(int number) {
        for (DejavooCardHolderVerificationMethod e : values()) {
            if (e.number == number) {
                return e;
            }
        }
        return Unknown;
    }

    public final int getNumber() {
        return number;
    }
}
