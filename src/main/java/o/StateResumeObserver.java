/*
 * On every lifecycle event, re-runs the Resumer so the resumed page is chosen again; the resumer
 * field must be set before registration.
 */
package o;

public class StateResumeObserver implements StateChangeObserver {
    PageAdapter.Resumer resumer;

    @Override
    public final void onStateChanged(LifecycleSource source, ComponentLifecycle.Event event) {
        resumer.resume();
    }
}
