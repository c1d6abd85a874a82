/*
 * Gives each card type a numeric code and finds a type from its code, using a map filled once when
 * the enum loads.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public enum CardType {
    CT_Regular(1),
    CT_IsracreditVisaMaofVisa30(2),
    CT_Immidiate(3),
    CT_CreditFixed(6),
    CT_Payments(8);

    public final int code;
    private static Map<Integer, CardType> BY_CODE = new HashMap<>();
    static {
        for (CardType e : values()) {
            BY_CODE.put(e.code, e);
        }
    }

    CardType(int code) {
        this.code = code;
    }

    public static CardType fromCode(int code) {
        // A code with no constant, such as 4, gives null.
        return BY_CODE.get(code);
    }
}
