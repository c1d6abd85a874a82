package o;

/** The document a DocumentPrinter dialog prints or sends: its number names it. */
final class DocumentInfo {
    String mNumber;
}
