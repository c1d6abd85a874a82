package app;

public final class DeeplinkFromBowFlag implements BooleanSetting {
    /**
     * The flag is built once per class load and shared by all instances.
     */
    private static final Flag<Boolean> flag = new FlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).booleanFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override 
    public final boolean isEnabled () {
        // Unboxes the flag value, so a null value would throw here.
        return flag.get().booleanValue();
    }
}
