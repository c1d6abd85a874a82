package o;

/** Argument checks: a named value that must be given, a named count that must be positive. */
public final class UartParam {
    private UartParam() {}

    public static <T> T checkNotNull(java.lang.String name, T value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
        return value;
    }

    public static int checkArgument(java.lang.String name, int value) {
        if (value <= 0) throw new IllegalArgumentException(name + " must be positive: " + value);
        return value;
    }
}
