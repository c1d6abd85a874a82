package o;

/**
 * The USB printer port's log switches: read = log what is sent (to HPRT_SDK/SDK_log.txt), write = as hex text
 * rather than raw bytes. Both are off unless set.
 */
public final class read {
    public static boolean read;
    public static boolean write;

    private read() {
    }

    /** The bytes as hex pairs, space-separated. */
    public static java.lang.String IconCompatParcelizer(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            text.append(java.lang.String.format("%02X ", b & 0xFF));
        }
        return text.toString();
    }
}
