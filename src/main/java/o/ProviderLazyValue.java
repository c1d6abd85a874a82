package o;

/**
 * A value made by its provider on the first get and kept after (Dagger's DoubleCheck as a Lazy):
 * the provider is asked once, even from several threads.
 */
public final class ProviderLazyValue<T> implements ValueHolder<T> {
    private static final Object UNSET = new Object();
    private InstanceProvider<T> provider;
    private volatile Object value = UNSET;

    public ProviderLazyValue(InstanceProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
