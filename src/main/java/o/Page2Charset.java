package o;

/** Printer code page 2, 850 (Multilingual): its table is the served IBM850. */
final class Page2Charset extends ServedCodePage {
    Page2Charset() {
        super("x-printer-page2", "IBM850");
    }
}
