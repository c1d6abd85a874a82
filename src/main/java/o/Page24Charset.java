package o;

/** Printer code page 24, 1253 (Greek): its table is the served windows-1253. */
final class Page24Charset extends ServedCodePage {
    Page24Charset() {
        super("x-printer-page24", "windows-1253");
    }
}
