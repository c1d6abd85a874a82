package o;

/** The label of an editor's IME action. */
public final class ActionLabelInfo {
    public final CharSequence label;

    public ActionLabelInfo(CharSequence label) {
        this.label = label;
    }
}
