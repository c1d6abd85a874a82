/*
 * Reports whether global collection is enabled by reading one boolean flag, created once at class
 * load under the measurement package's namespace with a default of true.
 */
package o;

public final class CollectionFlagSource implements FlagSource {

    private final static FlagValue<Boolean> flag =
            new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).
                    createFlag("measurement.collection.firebase_global_collection_flag_enabled", true);

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }
}
