/*
 * Forwards a fixed id and flag to a StateTarget whenever the observed state becomes 2, and ignores
 * other states.
 */
package o;

public final class NavigationClusterListener implements StateObservable.Listener {
    private StateTarget target;
    private int id;
    private Boolean flag;

    @Override
    public final void onStateChanged(int newState) {
        StateTarget obscured = target;
        int targetId = id;
        Boolean targetFlag = flag;
        if (newState == 2) {
            obscured.apply(targetId, targetFlag);
        }
    }

    public NavigationClusterListener(StateTarget targets, int targetId, Boolean targetFlag) {
        target = targets;
        id = targetId;
        flag = targetFlag;
    }
}
