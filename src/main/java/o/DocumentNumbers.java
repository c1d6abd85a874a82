package o;

/** The text of a document number in a page's title: the document's kind, then its number. */
public final class DocumentNumbers {
    private DocumentNumbers() {
    }

    public static String format(int kind, long number) {
        return kind + "-" + number;
    }
}
