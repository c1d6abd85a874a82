/*
 * Holds a FlagSource supplier, by default a wrapped constant CollectionFlagSource, and answers
 * isCollectionEnabled through one static instance built when the class loads.
 */
package o;

public final class CollectionFlagHolder implements ValueSupplier {

    private final ValueSupplier<FlagSource> source;
    private static CollectionFlagHolder INSTANCE = new CollectionFlagHolder();

    private CollectionFlagHolder(ValueSupplier<FlagSource> source) {
        this.source = SupplierWrappers.wrap(source);
    }

    public CollectionFlagHolder() {
        this(SupplierWrappers.ofConstant(new CollectionFlagSource()));
    }

    @Override
    public final Object get() {
        // The cast only narrows the value for readers, because get is declared to return Object.
        return (FlagSource) source.get();
    }

    public static boolean isCollectionEnabled() {
        return ((FlagSource) INSTANCE.get()).isEnabled();
    }
}
