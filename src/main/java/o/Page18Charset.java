package o;

/** Printer code page 18, 852 (Latin 2): its table is the served IBM852. */
final class Page18Charset extends ServedCodePage {
    Page18Charset() {
        super("x-printer-page18", "IBM852");
    }
}
