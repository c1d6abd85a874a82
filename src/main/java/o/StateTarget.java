package o;

/** What a state change applies to (NavigationClusterListener). */
public interface StateTarget {
    void apply(int id, Boolean flag);
}
