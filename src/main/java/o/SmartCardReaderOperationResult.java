package o;

public final class SmartCardReaderOperationResult {
    public final int value;
    public final SignatureResult signatureResult;
    public final SystemUtil<?> util;

    /**
     * The fields are stored without checks, so value has no enforced range.
     */
    public SmartCardReaderOperationResult(final SignatureResult signatureResult, final int value, final SystemUtil<?> util) {
        this.signatureResult = signatureResult;
        this.value = value;
        this.util = util;
    }
}
