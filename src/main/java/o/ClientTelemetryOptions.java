package o;

/** The options of the client telemetry API (o.GetCardConvertor): none are set. */
public final class ClientTelemetryOptions implements ClientApi.Options {
    public static final ClientTelemetryOptions DEFAULT = new ClientTelemetryOptions();

    private ClientTelemetryOptions() {
    }
}
