package o;

/** The stored facts of an app the measurement service knows: its app instance id. */
public final class AppInstanceIdResult {
    private final java.lang.String appInstanceId;

    public AppInstanceIdResult(java.lang.String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public java.lang.String getAppInstanceId() {
        return appInstanceId;
    }
}
