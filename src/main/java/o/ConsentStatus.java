package o;

/**
 * The user's storage consent for analytics. Consent settings are written "G1" + ad-storage mark +
 * analytics-storage mark ('1' granted, '0' denied, '-' not set); what is not set counts as granted.
 */
public final class ConsentStatus {
    private final boolean analyticsStorageGranted;

    public ConsentStatus(boolean analyticsStorageGranted) {
        this.analyticsStorageGranted = analyticsStorageGranted;
    }

    public boolean isAnalyticsStorageGranted() {
        return analyticsStorageGranted;
    }

    public static ConsentStatus fromSettings(java.lang.String settings) {
        if (settings == null || settings.length() < 4 || !settings.startsWith("G1")) {
            return new ConsentStatus(true);
        }
        return new ConsentStatus(settings.charAt(3) != '0');
    }
}
