/*
 * Enumerates four transaction kinds, each carrying a numeric code from 0 to 3.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public enum TransactionType {
    ASHRAIT(0),
    DEBIT(1),
    TRANSPORTATION(2),
    NayaxVendService(3);

    public final int code;

    /**
     * Maps each code to its constant and is filled once in the static block; if two constants
     * shared a code, the later one would win.
     */
    private static Map<Integer, TransactionType> byCode;

    static {
        byCode = new HashMap<Integer, TransactionType>();
        for (TransactionType type : values()) {
            byCode.put(type.code, type);
        }
    }

    TransactionType(int code) {
        this.code = code;
    }
}
