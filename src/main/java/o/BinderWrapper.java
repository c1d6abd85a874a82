package o;

import android.os.IBinder;

/**
 * Hands an object across an IObjectWrapper binder in the same process (Play services'
 * ObjectWrapper): wrap puts it in a local binder, unwrap takes it out again.
 */
public final class BinderWrapper extends ObjectWrapper.ObjectWrapperStub {
    private final Object value;

    private BinderWrapper(Object value) {
        this.value = value;
    }

    public static ObjectWrapper wrap(Object value) {
        return new BinderWrapper(value);
    }

    /** The wrapped object; a wrapper from another process holds none that can be reached. */
    public static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper instanceof BinderWrapper) {
            return ((BinderWrapper) wrapper).value;
        }
        IBinder binder = wrapper == null ? null : wrapper.asBinder();
        if (binder instanceof BinderWrapper) {
            return ((BinderWrapper) binder).value;
        }
        throw new IllegalArgumentException("Could not unwrap the object: it is not in this process.");
    }
}
