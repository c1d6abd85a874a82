package o;

public final class ItemDescriptionSource implements ValueProvider {
    private static ItemDescriptionSource instance = new ItemDescriptionSource();
    private final ValueProvider<FlagSet> source;

    public static boolean isFirstEnabled() {
        return ((FlagSet) instance.get()).isFirstEnabled();
    }

    public static boolean isSecondEnabled() {
        return ((FlagSet) instance.get()).isSecondEnabled();
    }

    public static boolean isThirdEnabled() {
        return ((FlagSet) instance.get()).isThirdEnabled();
    }

    public static boolean isFourthEnabled() {
        return ((FlagSet) instance.get()).isFourthEnabled();
    }

    private ItemDescriptionSource(ValueProvider<FlagSet> provider) {
        this.source = Providers.memoize(provider);
    }

    public ItemDescriptionSource() {
        this(Providers.of(new DefaultFlagSet()));
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
