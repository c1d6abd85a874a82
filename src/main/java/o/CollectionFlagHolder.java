package o;

/**
 * Memoizes the flag source so it is created once and shared through a static instance.
 */
public final class CollectionFlagHolder implements LazyValue {

    private final LazyValue<FlagSource> source;
    private static CollectionFlagHolder INSTANCE = new CollectionFlagHolder();

    private CollectionFlagHolder(LazyValue<FlagSource> source) {
        this.source = Lazies.memoize(source);
    }

    public CollectionFlagHolder() {
        this(Lazies.ofInstance(new CollectionFlagSource()));
    }

    @Override
    public final Object get() {
        return (FlagSource) source.get();
    }

    /**
     * Answers from the single static holder.
     */
    public static boolean isCollectionEnabled() {
        return ((FlagSource) INSTANCE.get()).isEnabled();
    }
}
