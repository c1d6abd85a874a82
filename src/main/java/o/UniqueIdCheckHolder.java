/*
 * Process-wide holder, created in the static initializer, that supplies a DefaultUniqueIdCheck
 * through a wrapped provider. The static isValid and isEnabled cast the result of get() and
 * delegate to it.
 */
package o;

public final class UniqueIdCheckHolder implements InstanceProvider
{
    private static UniqueIdCheckHolder INSTANCE;
    private final InstanceProvider<UniqueIdCheck> provider;
    
    public static boolean isValid() {
        return ((UniqueIdCheck) UniqueIdCheckHolder.INSTANCE.get()).isValid();
    }
    
    public static boolean isEnabled() {
        return ((UniqueIdCheck) UniqueIdCheckHolder.INSTANCE.get()).isEnabled();
    }
    
    private UniqueIdCheckHolder(final InstanceProvider<UniqueIdCheck> checkProvider) {
        // The given provider is wrapped by ProviderUtils.wrap before it is stored.
        this.provider = ProviderUtils.wrap(checkProvider);
    }
    
    public UniqueIdCheckHolder() {
        this(ProviderUtils.of(new DefaultUniqueIdCheck()));
    }
    
    @Override
    public final Object get() {
        return this.provider.get();
    }
    
    static {
        UniqueIdCheckHolder.INSTANCE = new UniqueIdCheckHolder();
    }
}
