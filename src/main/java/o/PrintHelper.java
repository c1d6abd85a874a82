package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class PrintHelper extends AppUtils {
    private PrintHelper() {
    }

    public static void print(boolean output, String tag, String msg) {
        log(output, tag, msg);
    }

    public static boolean hasValue(Object value) {
        return value != null;
    }

    /** The printer slot a document goes to: the first slot of the running printer service, or null without one. */
    public static PrinterDevice findPrinter(android.content.Context context) {
        return context == null || printer.PrinterService.getInstance() == null ? null : new PrinterDevice(0, null);
    }
}
