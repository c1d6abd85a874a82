/*
 * Ties a result callback to a lifecycle. The callback is registered while the owner is started and
 * dropped while it is stopped, and the whole key is unregistered on destroy. Results that arrived
 * while no callback was registered are delivered as soon as the start event registers it again.
 */
package app;

import o.ComponentLifecycle;

/**
 * Keeps a registered result callback in step with the lifecycle of its owner.
 */
public class ResultObserver implements ComponentObserver {
    final ResultRegistry owner;
    final java.lang.String key;
    final ResultCallback callback;
    final ResultContract contract;

    public ResultObserver(ResultRegistry owner, java.lang.String key, ResultCallback callback, ResultContract contract) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(ComponentOwner source, ComponentLifecycle.Event event) {
        if (ComponentLifecycle.Event.ON_START.equals(event)) {
            // Registering first means results dispatched from now on go straight to the callback
            // instead of being parked.
            this.owner.callbacks.put(this.key, new ResultRegistry.CallbackHolder(this.callback, this.contract));
            // An already-parsed result is handed over as it is. Then a raw result code and Intent
            // are parsed through the contract. Both kinds can be delivered during one start event.
            if (this.owner.pendingResults.containsKey(this.key)) {
                Object obj = this.owner.pendingResults.get(this.key);
                this.owner.pendingResults.remove(this.key);
                this.callback.onResult(obj);
            }
            ResultData resultData = (ResultData) this.owner.pendingBundle.getParcelable(this.key);
            if (resultData != null) {
                this.owner.pendingBundle.remove(this.key);
                this.callback.onResult(this.contract.parseResult(resultData.resultCode, resultData.data));
                return;
            }
            return;
        } else if (ComponentLifecycle.Event.ON_STOP.equals(event)) {
            // With the callback removed, results that arrive while stopped are parked in the
            // owner's pending bundle until the next start.
            this.owner.callbacks.remove(this.key);
            return;
        } else if (ComponentLifecycle.Event.ON_DESTROY.equals(event)) {
            this.owner.unregister(this.key);
            return;
        } else {
            return;
        }
    }
}
