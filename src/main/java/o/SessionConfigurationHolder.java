package o;

/** Holds the platform's session configuration for DeviceCallbackBase.createSession. */
public final class SessionConfigurationHolder {
    private final Object configuration;

    public SessionConfigurationHolder(Object configuration) {
        this.configuration = configuration;
    }

    public final Object getConfiguration() {
        return configuration;
    }
}
