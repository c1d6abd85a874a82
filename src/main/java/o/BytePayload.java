package o;

import java.util.Arrays;

/** Certificate bytes compared by their content; the hash comes from the leading bytes given. */
abstract class BytePayload {
    private final int hash;

    BytePayload(byte[] prefix) {
        this.hash = Arrays.hashCode(prefix);
    }

    abstract byte[] bytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BytePayload)) {
            return false;
        }
        BytePayload payload = (BytePayload) other;
        return payload.hashCode() == hashCode() && Arrays.equals(bytes(), payload.bytes());
    }
}
