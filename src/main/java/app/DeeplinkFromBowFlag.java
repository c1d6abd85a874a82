/*
 * Exposes a boolean flag through isEnabled; the flag is scoped to the measurement package and
 * created with the value true.
 */
package app;

public final class DeeplinkFromBowFlag implements o.FlagSource {
    private static final o.FlagValue<Boolean> flag = new o.FlagFactory(o.FlagUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override 
    public final boolean isEnabled () {
        return flag.get().booleanValue();
    }
}
