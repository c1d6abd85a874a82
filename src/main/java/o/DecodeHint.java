package o;

/** Hints to the decoders (ZXing's DecodeHintType). */
public enum DecodeHint {
    /** A Collection of CodeFormat: the formats to look for. */
    POSSIBLE_FORMATS,
    /** Spend more time looking for a barcode. */
    TRY_HARDER,
    /** An o.EWifiSleepPolicy told of each point a reader finds. */
    NEED_RESULT_POINT_CALLBACK,
    /** An int[] of the UPC/EAN extension lengths (2, 5) a result must carry; without it any or none. */
    ALLOWED_EAN_EXTENSIONS
}
