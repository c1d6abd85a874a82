package app;

/** The printer commands app.UpdateChecker.Connection sends: ESC/POS, the command set of the app's receipt printers.
 * Each ON command has the length of its OFF or default one, as the packet's size is counted from those. */
public final class Commands {
    private Commands() {
    }

    /** A NUL byte: the printer ignores it, so it only tests the link. */
    public static final byte PING = 0x00;
    /** ESC @: back to the printer's defaults before the link closes. */
    public static final byte[] CLOSE = {0x1B, 0x40};
    /** ESC M n: font A (default), B (mode 1), C (mode 2). */
    public static final byte[] TEXT_MODE_DEFAULT = {0x1B, 0x4D, 0};
    public static final byte[] TEXT_MODE_1 = {0x1B, 0x4D, 1};
    public static final byte[] TEXT_MODE_2 = {0x1B, 0x4D, 2};
    /** ESC a n: centred (flag 1), right (flag 2), left. */
    public static final byte[] FLAG_1_ON = {0x1B, 0x61, 1};
    public static final byte[] FLAG_2_ON = {0x1B, 0x61, 2};
    public static final byte[] FLAGS_1_2_OFF = {0x1B, 0x61, 0};
    /** ESC E 1 bold (flag 4), ESC G 1 double-strike (flag 8), ESC E 0. */
    public static final byte[] FLAG_4_ON = {0x1B, 0x45, 1};
    public static final byte[] FLAG_8_ON = {0x1B, 0x47, 1};
    public static final byte[] FLAGS_4_8_OFF = {0x1B, 0x45, 0};
    /** ESC - n: underline (flag 16). */
    public static final byte[] FLAG_16_ON = {0x1B, 0x2D, 1};
    public static final byte[] FLAG_16_OFF = {0x1B, 0x2D, 0};
    /** GS B n: white on black (flag 32). */
    public static final byte[] FLAG_32_ON = {0x1D, 0x42, 1};
    public static final byte[] FLAG_32_OFF = {0x1D, 0x42, 0};
    /** GS !: the character size byte follows. */
    public static final byte[] TEXT_PREFIX = {0x1D, 0x21};
}
