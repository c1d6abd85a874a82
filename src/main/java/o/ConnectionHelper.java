package o;

/**
 * The printer service's view of this build: which built-in printer the build carries (the
 * embedded printer, a printer class named in the resources, or the older terminals' ones) and
 * the code it is opened with. This is the generic build: it carries none of them, so the service
 * looks for Bluetooth printers only.
 */
public final class ConnectionHelper {
    static final int BUILD_GENERIC = 0;
    static final int BUILD_EMBEDDED = 1;
    static final int BUILD_PRINTER = 2;
    static final int BUILD_SECONDARY = 3;
    static final int BUILD_LEGACY = 4;
    static final int BUILD_UNKNOWN = 5;
    static final int BUILD = BUILD_GENERIC;

    private ConnectionHelper() {
    }

    /** Whether the app has what the service needs (its context). */
    public static boolean isReady() {
        return ContextHolder.getContext() != null;
    }

    public static boolean isEmbeddedBuild() {
        return BUILD == BUILD_EMBEDDED;
    }

    public static boolean isPrinterBuild() {
        return BUILD == BUILD_PRINTER;
    }

    public static boolean isSecondaryBuild() {
        return BUILD == BUILD_SECONDARY;
    }

    public static boolean isLegacyBuild() {
        return BUILD == BUILD_LEGACY;
    }

    public static boolean isUnknownBuild() {
        return BUILD == BUILD_UNKNOWN;
    }

    /** The code a built-in printer is opened with: the build's kind. */
    public static int printerCode() {
        return BUILD;
    }

    public static void logInfo(boolean output, String tag, String msg) {
        AppUtils.logInfo(output, tag, msg);
    }

    public static void logError(boolean output, String tag, String msg) {
        AppUtils.logError(output, tag, msg);
    }
}
