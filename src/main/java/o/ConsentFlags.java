package o;

/** Whether the measurement consent checks are rolled out (off unless set). */
public final class ConsentFlags {
    private static volatile boolean enabled;

    private ConsentFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
