/*
 * On each update event it sets the owner's flag to false, then refreshes that owner.
 */
package o;

public final class ClearFlagTask implements UpdateNotifier.Listener {
    private FlagOwner target;

    public ClearFlagTask(FlagOwner target) {
        this.target = target;
    }

    @Override
    public final void onEvent() {
        this.target.flag = Boolean.FALSE;
        this.target.refresh();
    }
}
