package o;

public final class ItemDescriptionSource implements app.ValueSource {
    private static ItemDescriptionSource instance = new ItemDescriptionSource();
    private final app.ValueSource<FlagSet> source;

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

    private ItemDescriptionSource(app.ValueSource<FlagSet> provider) {
        this.source = ValueSources.cached(provider);
    }

    public ItemDescriptionSource() {
        this(ValueSources.of(new DefaultFlagSet()));
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
