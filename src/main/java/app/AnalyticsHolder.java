package app;

import analytics.AnalyticsLog;

/** Holds the app's analytics service for the helpers that send events (ScannerHelper, LogHelper). */
public final class AnalyticsHolder {
    public final AnalyticsLog analytics;

    public AnalyticsHolder(AnalyticsLog analytics) {
        this.analytics = analytics;
    }
}
