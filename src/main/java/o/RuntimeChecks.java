package o;

/** Another name of Checks, the Kotlin compiler's checks. */
public final class RuntimeChecks extends Checks {
    private RuntimeChecks() {
    }

    public static boolean isValidNumber(Double v) {
        return AppUtils.isValidNumber(v);
    }
}
