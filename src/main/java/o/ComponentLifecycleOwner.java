package o;

/**
 * Single-method interface through which an implementer supplies its ComponentLifecycle.
 */
public interface ComponentLifecycleOwner {
    ComponentLifecycle getLifecycle();
}
