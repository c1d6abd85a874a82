package o;

import java.util.Objects;

/**
 * Each instance always holds a non-null mask, since the field is final.
 */
final class DecodeState {
    public final Mask mask;
    public int count;
    public long timestamp;
    public Object payload;

    DecodeState() {
        mask = Mask.defaultMask();
    }

    DecodeState(Mask mask) {
        Objects.requireNonNull(mask);
        this.mask = mask;
    }
}
