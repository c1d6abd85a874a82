package o;

/** Crashlytics' report data capture, as o.FlashController holds it (no member of it is called). */
final class PrinterListener {
}
