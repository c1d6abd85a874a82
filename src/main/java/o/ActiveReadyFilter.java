/*
 * Shared, stateless filter that accepts a StateTracker state only when both its active and ready
 * flags are set.
 */
package o;

public final class ActiveReadyFilter implements StateTracker.Filter {
    public static final ActiveReadyFilter INSTANCE = new ActiveReadyFilter();
    private ActiveReadyFilter() {
    }
    @Override
    public final boolean matches(StateTracker.State action) {
        return action.active && action.ready;
    }
}
