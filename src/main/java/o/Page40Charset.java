package o;

/** Printer code page 40, 1256 (ARB): its table is the served windows-1256. */
final class Page40Charset extends ServedCodePage {
    Page40Charset() {
        super("x-printer-page40", "windows-1256");
    }
}
