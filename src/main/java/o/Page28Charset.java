package o;

/** Printer code page 28, 1251 (Cyrillic): its table is the served windows-1251. */
final class Page28Charset extends ServedCodePage {
    Page28Charset() {
        super("x-printer-page28", "windows-1251");
    }
}
