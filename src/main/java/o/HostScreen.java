package o;

/** A search screen: SearchTextListener stores the entered text in its model and refreshes it. */
public abstract class HostScreen {
    public final Model model = new Model();

    public abstract void refresh(Double value);

    /** Starts the screen an intent names (UpdateClickListener: the store page). */
    public abstract void launchIntent(android.content.Intent intent);

    /** The hidden-string helper of this screen's callers: it decodes nothing. */
    static String decode(char[] data, int key) {
        return "";
    }

    public static final class Model {
        public String inputText;
    }
}
