package o;

/** Printer code page 41, 1258 (Vietnam): its table is the served windows-1258. */
final class Page41Charset extends ServedCodePage {
    Page41Charset() {
        super("x-printer-page41", "windows-1258");
    }
}
