package o;

/** The fee percent used when the settings hold none (or an unreadable one). */
public final class FeeDefaults {
    public static Double feePercent = Double.valueOf(0.0d);

    private FeeDefaults() {
    }
}
