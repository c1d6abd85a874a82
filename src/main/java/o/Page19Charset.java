package o;

/** Printer code page 19, 858 (Euro): its table is the served IBM00858. */
final class Page19Charset extends ServedCodePage {
    Page19Charset() {
        super("x-printer-page19", "IBM00858");
    }
}
