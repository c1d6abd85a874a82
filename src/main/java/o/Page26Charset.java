package o;

/** Printer code page 26, 1257 (Baltic): its table is the served windows-1257. */
final class Page26Charset extends ServedCodePage {
    Page26Charset() {
        super("x-printer-page26", "windows-1257");
    }
}
