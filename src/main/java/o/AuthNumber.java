/*
 * Supplies a long through a shared instance whose provider, wrapping a DefaultValueSource, is
 * passed once through ValueSources.cached.
 */
package o;

public final class AuthNumber implements app.ValueSource {
    private final app.ValueSource<ValueSource> supplier;

    private static AuthNumber instance = new AuthNumber();

    public static long getValue() {
        // get returns Object, so the result is cast to ValueSource before currentValue is read.
        return ((ValueSource) instance.get()).currentValue();
    }

    private AuthNumber(app.ValueSource<ValueSource> provider) {
        this.supplier = ValueSources.cached(provider);
    }

    public AuthNumber() {
        this(ValueSources.of(new DefaultValueSource()));
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
