package o;

/** Small helpers that the files call under this name. */
public final class peekAvailableContext {

    public static final class addContentView {

        /** The number written in bytes[start, end) in the radix (hintOnError: a quoted-printable "=XX"). */
        public static int RemoteActionCompatParcelizer(byte[] bytes, int start, int end, int radix) {
            return Integer.parseInt(new java.lang.String(bytes, start, end - start, java.nio.charset.StandardCharsets.US_ASCII), radix);
        }
    }
}
