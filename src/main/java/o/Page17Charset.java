package o;

/** Printer code page 17, 866 (Cyrillic #2): its table is the served IBM866. */
final class Page17Charset extends ServedCodePage {
    Page17Charset() {
        super("x-printer-page17", "IBM866");
    }
}
