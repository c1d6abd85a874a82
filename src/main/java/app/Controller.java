package app;

/** The control that app.UpdateTask hands its flag pair to, through its delegate. */
public class Controller {
    public Delegate delegate;

    /** Takes the two flags (enabled, animated) that an UpdateTask carries. */
    public interface Delegate {
        void update(boolean enabled, boolean animated);
    }
}
