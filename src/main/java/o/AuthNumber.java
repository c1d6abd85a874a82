package o;

public final class AuthNumber implements ValueProvider {
    private final ValueProvider<ValueSource> supplier;

    private static AuthNumber instance = new AuthNumber();

    public static long getValue() {
        // Reads through the shared instance, whose provider must yield a ValueSource.
        return ((ValueSource) instance.get()).currentValue();
    }

    private AuthNumber(ValueProvider<ValueSource> provider) {
        this.supplier = Providers.wrap(provider);
    }

    public AuthNumber() {
        this(Providers.of(new DefaultValueSource()));
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
