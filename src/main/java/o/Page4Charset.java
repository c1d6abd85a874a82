package o;

/** Printer code page 4, 863 (Canadian-French): its table is the served IBM863. */
final class Page4Charset extends ServedCodePage {
    Page4Charset() {
        super("x-printer-page4", "IBM863");
    }
}
