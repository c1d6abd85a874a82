package o;

/** Reed-Solomon error correction failed: too many errors (ZXing's ReedSolomonException). */
@SuppressWarnings("serial")
public final class DecodingFailure extends Exception {
    public DecodingFailure(java.lang.String message) {
        super(message);
    }
}
