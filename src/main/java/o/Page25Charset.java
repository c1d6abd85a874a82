package o;

/** Printer code page 25, 1254 (Turkish): its table is the served windows-1254. */
final class Page25Charset extends ServedCodePage {
    Page25Charset() {
        super("x-printer-page25", "windows-1254");
    }
}
