package o;

/** Holds the target that SwipeDismissBehavior completes and writes to. */
public class setStatusBarForeground {
    public Target target;

    public interface Target {
        void onActivityResult();

        void write(setShowDividerVertical value);
    }
}
