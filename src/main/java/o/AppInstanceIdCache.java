package o;

/** The app instance id last fetched from the measurement service, kept in memory. */
final class AppInstanceIdCache {
    private volatile java.lang.String appInstanceId;

    void store(java.lang.String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    java.lang.String get() {
        return appInstanceId;
    }
}
