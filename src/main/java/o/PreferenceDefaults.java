package o;

/** The value a percent setting shows when it is left empty. */
final class PreferenceDefaults {
    static final Object value = "0";

    private PreferenceDefaults() {
    }
}
