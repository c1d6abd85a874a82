package o;

/** Printer code page 37, 857 (Turkish): its table is the served IBM857. */
final class Page37Charset extends ServedCodePage {
    Page37Charset() {
        super("x-printer-page37", "IBM857");
    }
}
