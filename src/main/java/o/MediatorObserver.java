package o;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** Observers that a mediating LiveData puts on its sources. */
final class MediatorObserver {
    private MediatorObserver() {
    }

    /** Hands each value of the source on to the target (SwitchingLiveData). */
    static final class Forwarder<T> implements Observer<T> {
        private final MutableLiveData<T> target;

        Forwarder(MutableLiveData<T> target) {
            this.target = target;
        }

        @Override
        public void onChanged(T value) {
            target.setValue(value);
        }
    }
}
