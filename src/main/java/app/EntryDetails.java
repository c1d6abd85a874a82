package app;

/** Extra details of an info entry. */
public final class EntryDetails {
    public final java.lang.String text;

    public EntryDetails(java.lang.String text) {
        this.text = text;
    }
}
