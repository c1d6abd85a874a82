package o;

import android.content.Context;
import android.os.Looper;

/** The builder of the client telemetry API's client (o.GetCardConvertor's API). */
final class TelemetryClientBuilder extends ClientApi.ClientBuilder<GetTransactionRecordsConvertor, ClientTelemetryOptions> {
    @Override
    public GetTransactionRecordsConvertor buildClient(Context context, Looper looper, DejavooTerminal$ClientSettings clientSettings,
            ClientTelemetryOptions options, ClientConnectionCallbacks connected, SerialPortDevice failed) {
        return new GetTransactionRecordsConvertor(context, looper, clientSettings, connected, failed);
    }
}
