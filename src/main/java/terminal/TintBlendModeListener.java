/*
 * Passes loader-client state changes to a StatusTarget, turning state 0 into an onIdleState call.
 */
package terminal;

public final class TintBlendModeListener implements LoaderClient.StateListener {
    public TintBlendModeListener(StatusTarget target) {
        this.target = target;
    }

    private StatusTarget target;

    @Override
    public final void onStateChanged(int state) {
        // only state 0 is forwarded to the target
        if (state == 0) {
            this.target.onIdleState();
        }
    }
}
