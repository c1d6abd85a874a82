package o;

import androidx.lifecycle.LiveData;

/**
 * Both overrides only pass through to LiveData and add no behaviour.
 */
public class MutableValue<T> extends LiveData<T> {
    public MutableValue(T value) {
        super(value);
    }

    public MutableValue() {
        super();
    }

    @Override
    public final void IconCompatParcelizer(T value) {
        super.IconCompatParcelizer(value);
    }

    @Override
    public void read(T value) {
        super.read(value);
    }
}
