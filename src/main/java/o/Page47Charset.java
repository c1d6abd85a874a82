package o;

/** Printer code page 47, 1250 (Czech): its table is the served windows-1250. */
final class Page47Charset extends ServedCodePage {
    Page47Charset() {
        super("x-printer-page47", "windows-1250");
    }
}
