package o;

/** Makes the configuration flags of one package (FlagUris). */
public final class FlagFactory {
    private final FlagUris uris;

    public FlagFactory(FlagUris uris) {
        this.uris = uris;
    }

    public final FlagValue<Boolean> createFlag(java.lang.String name, boolean defaultValue) {
        return new FlagValue<>(uris, name, defaultValue);
    }
}
