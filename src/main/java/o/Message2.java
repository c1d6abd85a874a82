package o;

/** A message of two parts: a label and its detail. */
public final class Message2 {
    public final String label;
    public final String detail;

    public Message2(String label, String detail) {
        this.label = label;
        this.detail = detail;
    }
}
