package o;

/** The kinds of metadata a decode result may carry (ZXing's ResultMetadataKey). */
public enum ResultMetadataKey {
    /** The issue number of a periodical, from its two-digit UPC/EAN extension. */
    ISSUE_NUMBER,
    /** The text of a UPC/EAN extension read after the code. */
    UPC_EAN_EXTENSION,
    /** The country a UPC/EAN product code's prefix belongs to. */
    POSSIBLE_COUNTRY
}
