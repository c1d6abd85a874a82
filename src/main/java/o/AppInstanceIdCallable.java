/*
 * Returns the app instance id from the analytics service's app info, or null when consent checks
 * deny analytics storage or no app info is available. The consent checks run only when the global
 * consent flag and the service's consent-check flag are both on; otherwise the id is fetched
 * without consulting consent.
 */
package o;

import java.util.concurrent.Callable;

/**
 * Retrieves the app instance id.
 */
final class AppInstanceIdCallable implements Callable {
    private final AnalyticsService analyticsService;
    private final ClientConfig clientConfig;

    AppInstanceIdCallable(final AnalyticsService analyticsService, final ClientConfig clientConfig) {
        this.analyticsService = analyticsService;
        this.clientConfig = clientConfig;
    }

    @Override
    public final Object call() {
        if (ConsentFlags.isEnabled()
                && analyticsService.getConfig().isFlagEnabled(
                       ConsentType.APP_INSTANCE_ID_CONSENT_CHECK)) {
            final ConsentStatus consentStatus = this.analyticsService.getConsentStatus(this.clientConfig.appId);
            // Both sources must grant analytics storage: the stored status for this app id and the
            // status parsed from the config's own consent settings. A denial from either one
            // returns null.
            if (!consentStatus.isAnalyticsStorageGranted()
                    || !ConsentStatus.fromSettings(this.clientConfig.consentSettings)
                    .isAnalyticsStorageGranted()) {
                analyticsService.getLogger().getInfoLogger()
                        .log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
        }
        final AppInstanceIdResult appInfo = this.analyticsService.getAppInfo(this.clientConfig);
        if (appInfo == null) {
            analyticsService.getLogger().getWarningLogger()
                    .log("App info was null when attempting to get app instance id");
            return null;
        }
        return appInfo.getAppInstanceId();
    }
}
