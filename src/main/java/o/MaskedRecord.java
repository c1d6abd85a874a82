package o;

import java.util.Objects;

/**
 * Each instance always holds a non-null mask, since the field is final.
 */
final class MaskedRecord {
    public final Mask mask;
    public int count;
    public long timestamp;
    public Object payload;

    MaskedRecord() {
        mask = Mask.defaultMask();
    }

    MaskedRecord(Mask mask) {
        Objects.requireNonNull(mask);
        this.mask = mask;
    }
}
