package app;

/** Whether the audience timestamp de-duplication is rolled out (off unless set). */
public final class RolloutFlag {
    private static volatile boolean enabled;

    private RolloutFlag() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
