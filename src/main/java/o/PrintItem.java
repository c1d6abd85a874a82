package o;

/** One item row of a document being printed (DocumentPrinter counts them for the PDF). */
final class PrintItem {
    String text;
}
