package o;

/** Printer code page 33, 1255 (Hebrew Newcode): its table is the served windows-1255. */
final class Page33Charset extends ServedCodePage {
    Page33Charset() {
        super("x-printer-page33", "windows-1255");
    }
}
