/*
 * Hands its lifecycle and events to a ComponentTracker. It registers on attach, unregisters on
 * detach and forwards every onEvent to dispatch. After activation or resume, it asks the tracker
 * to notify a change, but only when its subscriber list is non-empty. The superclass hook always
 * runs before the tracker is involved.
 */
package o;

public class ObservedComponent extends BaseComponent {


    private ComponentTracker helper;
    private ListenerList<Subscriber<?>> listeners = new ListenerList<>();

    ObservedComponent(ComponentTracker helper) {
        this.helper = helper;
    }

    @Override
    public void onActivated() {
        super.onActivated();

        notifyListeners();
    }

    @Override
    public void onResumed() {
        super.onResumed();

        notifyListeners();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        helper.register(this);
    }

    @Override
    protected final void onEvent(StringUtil observer, int xRel) {
        helper.dispatch(observer, xRel);
    }

    @Override
    protected final void onDetached() {
        helper.unregister();
    }

    final ListenerList<Subscriber<?>> getListeners() {
        return listeners;
    }

    private final void notifyListeners() {
        if (!listeners.isEmpty()) {
            helper.notifyChanged(this);
        }
    }
}
