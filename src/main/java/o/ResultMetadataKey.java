package o;

/** The kinds of metadata a decode result may carry (ZXing's ResultMetadataKey). */
public enum ResultMetadataKey {
    /** The issue number of a periodical, from its two-digit UPC/EAN extension. */
    ISSUE_NUMBER
}
