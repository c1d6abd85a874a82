package o;

/** Holds the target that SwipeDismissBehavior completes and writes to, and that the AppBarLayout$* tasks ask for
 * conditional properties (the measurement service's scheduler: its store, set and clear). */
public class setStatusBarForeground {
    public Target target;

    public interface Target {
        void onActivityResult();

        void write(AppMetadata value);

        /** The property store. */
        Store RemoteActionCompatParcelizer();

        /** Clears the conditional property. */
        void IconCompatParcelizer(ConditionalUserProperty property);

        /** Sets the conditional property. */
        void write(ConditionalUserProperty property);
    }

    /** The conditional properties of an app, by origin and name. */
    public interface Store {
        java.util.List<ConditionalUserProperty> RemoteActionCompatParcelizer(String appId, String origin, String name);
    }
}
