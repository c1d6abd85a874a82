package o;

/** Told of a built-in scanner's read: the action names the event, text is the code ("?" when none was read). */
public interface ScanCallback {
    void report(java.lang.String action, java.lang.String text, java.lang.String extra);
}
