package app;

import java.util.HashMap;
import java.util.Map;

/**
 * Transaction types with their numeric codes.
 */
public enum TransactionType {
    /** Informational */
    TT_Informative(0),
    /** Regular */
    TT_Regular(1),
    /** Unload transaction */
    TT_Unload(2),
    /** Forced operation */
    TT_Forced(3),
    /** CashBack */
    TT_CashBack(6),
    /** Cash operation */
    TT_Cash(7),
    /** Standing order */
    TT_StandingOrder(11),
    /** Balance check */
    TT_BalanceCheck(30),
    /** Refund */
    TT_Refund(53),
    /** Charge */
    TT_Charge(55);

    // Map for resolving enum by code
    private static Map<Integer, TransactionType> BY_CODE = new HashMap<>();
    static {
        // Codes are sparse, so lookup goes through a map rather than values() indices. Codes must
        // stay unique, or a later constant overwrites an earlier one.
        for (TransactionType type: values()) {
            BY_CODE.put(type.code, type);
        }
    }
    /** Transaction type equivalent code */
    public final int code;
    TransactionType(int code) {
        this.code = code;
    }

    /** Returns transaction type identified by provided code, or null if there is none */
    public static TransactionType fromCode(int code) {
        // Unused codes such as 4 return null, so callers must check.
        return BY_CODE.get(code);
    }
}
