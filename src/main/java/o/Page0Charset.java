package o;

/** Printer code page 0, 437 (USA, standard Europe): its table is the served IBM437. */
final class Page0Charset extends ServedCodePage {
    Page0Charset() {
        super("x-printer-page0", "IBM437");
    }
}
