package o;

/** The crash reports' log. */
final class cardEmulateSend {

    /** The crash reports' folder could not be made. */
    static void reportFailure() {
        AppUtils.logError(true, "crashreports", "Couldn't create file");
    }
}
