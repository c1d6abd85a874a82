package o;

/** The target of ThemeClickListener: it handles the clicks of its view. */
public interface ThemeHelper {
    void handleClick();
}
