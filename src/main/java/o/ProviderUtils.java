/*
 * Builds InstanceProvider objects: of returns one that always yields the given non-null instance,
 * and wrap returns one that calls its delegate on the first get only and returns that result
 * afterwards.
 */
package o;

/** Provider helpers: a provider of a fixed instance, and a provider that asks its delegate once and keeps the answer. */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    public static <T> InstanceProvider<T> of(final T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider<T>() {
            @Override
            public T get() {
                return instance;
            }
        };
    }

    public static <T> InstanceProvider<T> wrap(final InstanceProvider<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("provider cannot be null");
        }
        return new InstanceProvider<T>() {
            private volatile boolean done;
            private T value;

            @Override
            public T get() {
                if (!done) {
                    synchronized (this) {
                        // Checked again under the lock so two threads that both passed the first
                        // check still call the delegate once.
                        if (!done) {
                            value = delegate.get();
                            // done is set after value; because done is volatile, a thread that
                            // reads it as true without locking also sees value.
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
