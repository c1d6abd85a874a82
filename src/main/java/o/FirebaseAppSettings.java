package o;

import android.content.Context;

public final class FirebaseAppSettings {
    final Context context;
    long cacheDuration;
    Boolean dataCollectionDefault;
    java.lang.String apiKey;
    java.lang.String appId;
    java.lang.String appName;
    AppOptions settings;
    Long timestamp;
    boolean dataCollectionEnabled = true;

    public FirebaseAppSettings(Context context, AppOptions options, Long timestamp) {
        ArgumentChecks.Validator validator = null;
        validator.requireNonNull(context);
        // The application context is stored, not the passed one, so this object does not hold a
        // shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        validator.requireNonNull(applicationContext);
        this.context = applicationContext;
        this.timestamp = timestamp;
        // Without options, dataCollectionEnabled stays true and the remaining fields stay null or
        // zero.
        if (options != null) {
            this.settings = options;
            this.appName = options.appName;
            this.appId = options.appId;
            this.apiKey = options.apiKey;
            this.dataCollectionEnabled = options.dataCollectionEnabled;
            this.cacheDuration = options.cacheDuration;
            if (options.extras != null) {
                // dataCollectionDefault stays null when extras are absent. It is true when the key
                // is missing.
                this.dataCollectionDefault = Boolean.valueOf(options.extras.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
