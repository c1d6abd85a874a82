/*
 * Holds the raw byte commands a printer receives to switch its character table. Each field is one
 * complete command and is sent as is. The arrays are shared static values, so writing into one
 * changes that command for every sender. Single-byte pages use the three-byte ESC t n form, where
 * n equals the number in the field name.
 */
package o;

/**
 * The printer commands that select each code page of o.PinPadUiConfig: ESC t n for the single-byte pages,
 * FS & (double-byte character mode) for the Korean, Chinese and Japanese ones (Japanese first selects
 * Shift-JIS with FS C 1).
 */
final class CodePageTable {
    /**
     * Only the third byte differs between these fields. For example, PAGE_16 is 0x1B, 0x74, 16 and
     * PAGE_17 is 0x1B, 0x74, 17.
     */
    static final byte[] PAGE_0 = {0x1B, 0x74, 0};
    static final byte[] PAGE_1 = {0x1B, 0x74, 1};
    static final byte[] PAGE_2 = {0x1B, 0x74, 2};
    static final byte[] PAGE_3 = {0x1B, 0x74, 3};
    static final byte[] PAGE_4 = {0x1B, 0x74, 4};
    static final byte[] PAGE_5 = {0x1B, 0x74, 5};
    static final byte[] PAGE_16 = {0x1B, 0x74, 16};
    static final byte[] PAGE_17 = {0x1B, 0x74, 17};
    static final byte[] PAGE_18 = {0x1B, 0x74, 18};
    static final byte[] PAGE_19 = {0x1B, 0x74, 19};
    static final byte[] PAGE_21 = {0x1B, 0x74, 21};
    static final byte[] PAGE_22 = {0x1B, 0x74, 22};
    static final byte[] PAGE_23 = {0x1B, 0x74, 23};
    static final byte[] PAGE_24 = {0x1B, 0x74, 24};
    static final byte[] PAGE_25 = {0x1B, 0x74, 25};
    static final byte[] PAGE_26 = {0x1B, 0x74, 26};
    static final byte[] PAGE_27 = {0x1B, 0x74, 27};
    static final byte[] PAGE_28 = {0x1B, 0x74, 28};
    static final byte[] PAGE_29 = {0x1B, 0x74, 29};
    static final byte[] PAGE_30 = {0x1B, 0x74, 30};
    static final byte[] PAGE_31 = {0x1B, 0x74, 31};
    static final byte[] PAGE_33 = {0x1B, 0x74, 33};
    static final byte[] PAGE_34 = {0x1B, 0x74, 34};
    static final byte[] PAGE_35 = {0x1B, 0x74, 35};
    static final byte[] PAGE_36 = {0x1B, 0x74, 36};
    static final byte[] PAGE_37 = {0x1B, 0x74, 37};
    static final byte[] PAGE_38 = {0x1B, 0x74, 38};
    static final byte[] PAGE_39 = {0x1B, 0x74, 39};
    static final byte[] PAGE_40 = {0x1B, 0x74, 40};
    static final byte[] PAGE_41 = {0x1B, 0x74, 41};
    static final byte[] PAGE_42 = {0x1B, 0x74, 42};
    static final byte[] PAGE_47 = {0x1B, 0x74, 47};
    /**
     * 0x1C 0x26 is FS &, two bytes with no argument, which turns on double-byte character mode.
     */
    static final byte[] MULTIBYTE_124 = {0x1C, 0x26};
    static final byte[] MULTIBYTE_125 = {0x1C, 0x26};
    /**
     * Five bytes are sent in one write. FS C 1 (0x1C 0x43 0x01) comes first so the encoding is
     * chosen before FS & turns on double-byte mode.
     */
    static final byte[] MULTIBYTE_127 = {0x1C, 0x43, 0x01, 0x1C, 0x26};

    /**
     * Only the static arrays are used, so no instance is ever made.
     */
    private CodePageTable() {
    }
}
