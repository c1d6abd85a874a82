package o;

/**
 * The base of the app's components (SelectionSource, ObservedComponent), told of the steps of its
 * life: attached, activated, resumed, detached, and each event while it lives.
 */
public abstract class BaseComponent {
    public void onAttached() {
    }

    public void onActivated() {
    }

    public void onResumed() {
    }

    protected void onDetached() {
    }

    protected void onEvent(StringUtil observer, int value) {
    }
}
