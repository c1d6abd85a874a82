package o;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the command table of the device SDK that o.DeviceController drives (the vendor's byte
 * codes are not here). Each command is its own name in ASCII, so a device stand-in, a log or a test
 * tells them apart; PREFIX and ON_FLAG are followed by one argument byte.
 */
public final class Commands {
    public static final byte[] RESET = bytes("RESET");
    public static final byte[] MODE_ONE = bytes("MODE1");
    public static final byte[] CMD_3 = bytes("CMD03");
    public static final byte[] CMD_4 = bytes("CMD04");
    public static final byte[] DATA_1 = bytes("DAT01");
    public static final byte[] DATA_2 = bytes("DAT02");
    public static final byte[] DATA_3 = bytes("DAT03");
    public static final byte[] DATA_65 = bytes("DAT65");
    public static final byte[] DATA_67 = bytes("DAT67");
    public static final byte[] DATA_68 = bytes("DAT68");
    public static final byte[] DATA_69 = bytes("DAT69");
    public static final byte[] SHORTCUT = bytes("SHORT");
    public static final byte[] PREFIX = bytes("VAL");
    public static final byte[] SELECT_RX = bytes("SELRX");
    public static final byte[] ON_FLAG = bytes("FLAG");
    public static final byte[] CMD_18 = bytes("CMD18");
    public static final byte[] CMD_24 = bytes("CMD24");
    public static final byte[] CMD_26 = bytes("CMD26");
    public static final byte[] CMD_27 = bytes("CMD27");
    public static final byte[] CMD_28 = bytes("CMD28");
    public static final byte[] CMD_29 = bytes("CMD29");
    public static final byte[] CMD_30 = bytes("CMD30");
    public static final byte[] CMD_31 = bytes("CMD31");
    public static final byte[] CMD_32_ZERO = bytes("C32Z");
    public static final byte[] CMD_32_ONE = bytes("C32O");
    public static final byte[] CMD_32_ALT_ZERO = bytes("C32AZ");
    public static final byte[] CMD_32_ALT_ONE = bytes("C32AO");

    private Commands() {
    }

    private static byte[] bytes(String name) {
        return name.getBytes(StandardCharsets.US_ASCII);
    }
}
