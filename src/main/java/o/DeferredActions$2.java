package o;

/**
 * The callback that holds the target of a deferred action.
 */
public class DeferredActions$2 {
    final Runnable val$target;

    public DeferredActions$2(Runnable target) {
        this.val$target = target;
    }
}
