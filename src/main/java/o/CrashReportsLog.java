package o;

/** The crash reports' log. */
final class CrashReportsLog {

    /** The crash reports' folder could not be made. */
    static void reportFailure() {
        AppUtils.logError(true, "crashreports", "Couldn't create file");
    }

    /** An analytics message reached the crash reports. */
    static void _access$001() {
        AppUtils.log(true, "crashreports", "Received Analytics message");
    }
}
