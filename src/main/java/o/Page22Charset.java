package o;

/** Printer code page 22, 864 (Arabic): its table is the served IBM864. */
final class Page22Charset extends ServedCodePage {
    Page22Charset() {
        super("x-printer-page22", "IBM864");
    }
}
