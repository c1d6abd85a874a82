/*
 * Relays a mode change to the host: value 1 calls onModeSelected, and any other value calls
 * onModeCleared.
 */
package o;

public final class ModeChangeListener implements ModeSwitch.Listener {
    private ModeHost host;

    public ModeChangeListener(ModeHost modeHost) {
        this.host = modeHost;
    }

    @Override // o.ModeSwitch.Listener
    public final void onModeChanged(int i) {
        ModeHost modeHost = this.host;
        if (i == 1) {
            modeHost.onModeSelected();
        } else {
            modeHost.onModeCleared();
        }
    }
}
