package zebra;

/** Stand-in for the Zebra SDK's print modes. */
public enum PrintMode {
    REWIND, PEEL_OFF, TEAR_OFF, CUTTER, APPLICATOR, DELAYED_CUT, LINERLESS_PEEL, LINERLESS_REWIND, PARTIAL_CUTTER, RFID, KIOSK, UNKNOWN
}
