/*
 * Provides a client that sends telemetry data to a remote telemetry service. The static block
 * creates one telemetry client builder and a key, and wraps them in the API descriptor. Each
 * instance is built on that descriptor with default options. read wraps the call to the bound
 * service in a task.
 */
package o;

import android.content.Context;

public final class GetCardConvertor extends SystemUtil<ClientTelemetryOptions> implements PrintoutConvertor {
    private static final ClientApi<ClientTelemetryOptions> API;
    private static final ClientApi.ClientBuilder<GetTransactionRecordsConvertor, ClientTelemetryOptions> CLIENT_BUILDER;
    private static final ClientApi.SimpleClientKey<GetTransactionRecordsConvertor> CLIENT_KEY = new ClientApi.SimpleClientKey<>();

    static {
        ClientApi.ClientBuilder<GetTransactionRecordsConvertor, ClientTelemetryOptions> telemetryClientBuilder = new TelemetryClientBuilder();
        CLIENT_BUILDER = telemetryClientBuilder;
        // CLIENT_BUILDER and API share this one builder instance, so clients created through API
        // are the ones the key identifies.
        API = new ClientApi<>("ClientTelemetry.API", telemetryClientBuilder, CLIENT_KEY);
    }

    public GetCardConvertor(Context context) {
        super(context, API, ClientTelemetryOptions.DEFAULT, SystemUtil.RemoteActionCompatParcelizer.access$001);
    }

    @Override
    public final ApiTask<Void> read(TelemetryData resultListener) {
        // The built operation names the telemetry feature it needs. If the service call throws,
        // setResult is never reached, so the returned task does not succeed.
        return read(SignatureOperationResult.IconCompatParcelizer().RemoteActionCompatParcelizer(TelemetryFeatures.IconCompatParcelizer).read(false).IconCompatParcelizer((client, taskCompletionSource) -> {
            // hand the data to the bound service, then complete with no result
            ((IClientTelemetryService) client.onRetainCustomNonConfigurationInstance()).RemoteActionCompatParcelizer(resultListener);
            taskCompletionSource.setResult(null);
        }).IconCompatParcelizer());
    }
}
