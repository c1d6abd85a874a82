package o;

/** Told when a node it depends on is resolved (ConstraintLayout's Dependency copy). */
public interface NodeObserver {
    void onNodeResolved();
}
