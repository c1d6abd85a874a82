package o;

import java.util.Arrays;

final class TruncatedPayload extends BytePayload {
    private final byte[] data;

    // The base type receives only the first 25 bytes; the full array is kept here.
    TruncatedPayload(byte[] payload) {
        // copyOfRange zero-pads payloads shorter than 25 bytes; a null payload throws.
        super(Arrays.copyOfRange(payload, 0, 25));
        this.data = payload;
    }

    @Override // app.BytePayload
    final byte[] bytes() {
        return this.data;
    }
}
