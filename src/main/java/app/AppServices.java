package app;

import analytics.AnalyticsLog;

/** The app's shared services: the analytics holder the helpers send their events through. */
public final class AppServices {
    private static final AppServices instance = new AppServices();
    public AnalyticsHolder analyticsHolder = new AnalyticsHolder(new AnalyticsLog());

    private AppServices() {
    }

    /** The log reporter app.LogHelper writes through. */
    public static Report getReporter() {
        return Report.INSTANCE;
    }

    public static AppServices getInstance() {
        return instance;
    }
}
