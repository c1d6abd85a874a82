package o;

/** What a prompt's answer is filed under: its kind and detail. */
public final class PromptEntries {
    public final int kind;
    public final java.lang.String detail;

    private PromptEntries(int kind, java.lang.String detail) {
        this.kind = kind;
        this.detail = detail;
    }

    public static PromptEntries create(int kind, java.lang.String detail) {
        return new PromptEntries(kind, detail);
    }
}
