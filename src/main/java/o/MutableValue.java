/*
 * LiveData subclass that widens LiveData's protected postValue and setValue to public so any
 * holder can publish values; both only delegate, and postValue cannot be overridden further.
 */
package o;

import androidx.lifecycle.LiveData;

public class MutableValue<T> extends LiveData<T> {
    public MutableValue(T value) {
        super(value);
    }

    public MutableValue() {
        super();
    }

    @Override
    public final void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
