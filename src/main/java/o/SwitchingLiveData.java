/*
 * A MediatorLiveData that follows one replaceable source at a time, forwarding its updates and
 * reading its current value directly.
 */
package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class SwitchingLiveData<T> extends MediatorLiveData<T> {
    private LiveData<T> source;

    SwitchingLiveData() {
    }

    public final void setSource(LiveData<T> newLiveData) {
        LiveData<T> liveData = this.source;
        if (liveData != null) {
            super.removeSource(liveData);
        }
        this.source = newLiveData;
        super.addSource(newLiveData, new MediatorObserver.Forwarder(this));
    }

    @Override
    public final T getValue() {
        LiveData<T> liveData = this.source;
        if (liveData == null) {
            // Before any source is set, getValue returns null rather than the mediator's own
            // stored value.
            return null;
        }
        return liveData.getValue();
    }
}
