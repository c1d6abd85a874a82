package o;

/**
 * Reads the global collection flag, which defaults to enabled.
 */
public final class CollectionFlagSource implements FlagSource {

    private final static Flag<Boolean> flag =
            new FlagFactory(Packages.get("com.google.android.gms.measurement")).
                    flag("measurement.collection.firebase_global_collection_flag_enabled", true);

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }
}
