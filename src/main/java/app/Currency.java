/*
 * Currencies with their numeric codes, where FOREIGN uses 0; a static block fills BY_CODE so each
 * code maps back to its constant.
 */
package app;

import java.util.HashMap;
import java.util.Map;

public enum Currency {
    FOREIGN(0),
    SHEKEL(376),
    DOLLAR(840);
    
    private static Map<Integer, Currency> BY_CODE = new HashMap<>();
    // numeric currency code
    public final int code;

    static {
        for (Currency currency : values()) {
            BY_CODE.put(Integer.valueOf(currency.code), currency);
        }
    }

    private Currency(int code) {
        this.code = code;
    }
}
