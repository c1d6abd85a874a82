package o;

/** The decode registers that a message schema's byte-array merge (o.AuraInternalTerminal$showOptions$1) is handed. */
public final class DecodeRegisters {
    /** What the last read gave: a 32-bit value, a 64-bit value, an object (string, bytes, message). */
    public int intValue;
    public long longValue;
    public Object value;
}
