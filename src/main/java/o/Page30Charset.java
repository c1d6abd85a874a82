package o;

/** Printer code page 30, 775 (Baltic): its table is the served IBM775. */
final class Page30Charset extends ServedCodePage {
    Page30Charset() {
        super("x-printer-page30", "IBM775");
    }
}
