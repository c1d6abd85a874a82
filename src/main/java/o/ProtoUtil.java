package o;

/** Message runtime helpers (FrozenMap). */
public final class ProtoUtil {
    private ProtoUtil() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** A content hash of the bytes that is never 0. */
    public static int hashBytes(byte[] bytes) {
        int h = bytes.length;
        for (byte b : bytes) {
            h = h * 31 + b;
        }
        return h == 0 ? 1 : h;
    }
}
