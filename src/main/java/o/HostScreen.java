package o;

/** A search screen: SearchTextListener stores the entered text in its model and refreshes it. */
public abstract class HostScreen {
    public final Model model = new Model();

    public abstract void refresh(Double value);

    public static final class Model {
        public String inputText;
    }
}
