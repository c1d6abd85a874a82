package o;

/** Hints to the decoders (ZXing's DecodeHintType). */
public enum DecodeHint {
    /** A Collection of CodeFormat: the formats to look for. */
    POSSIBLE_FORMATS,
    /** Spend more time looking for a barcode. */
    TRY_HARDER
}
