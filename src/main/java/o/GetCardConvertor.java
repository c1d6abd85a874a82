package o;

import android.content.Context;

public final class GetCardConvertor extends SystemUtil<StringToByteArray.IconCompatParcelizer.write> implements PrintoutConvertor {
    private static final StringToByteArray<StringToByteArray.IconCompatParcelizer.write> API;
    private static final StringToByteArray.RemoteActionCompatParcelizer<GetTransactionRecordsConvertor, StringToByteArray.IconCompatParcelizer.write> CLIENT_BUILDER;
    /**
     * Initialized before the static block runs, so API is built with a non-null key.
     */
    private static final StringToByteArray._100<GetTransactionRecordsConvertor> CLIENT_KEY = new StringToByteArray._100<>();

    static {
        // Builder and key must be the same objects that API holds.
        StringToByteArray.RemoteActionCompatParcelizer<GetTransactionRecordsConvertor, StringToByteArray.IconCompatParcelizer.write> telemetryClientBuilder = new deserialize();
        CLIENT_BUILDER = telemetryClientBuilder;
        API = new StringToByteArray<>("ClientTelemetry.API", telemetryClientBuilder, CLIENT_KEY);
    }

    public GetCardConvertor(Context context) {
        // Every instance shares the single static API built above.
        super(context, API, StringToByteArray.IconCompatParcelizer.k_, SystemUtil.RemoteActionCompatParcelizer.access$001);
    }

    @Override
    public final setCounterOverflowTextAppearance<Void> read(serialize resultListener) {
        // The listener is captured in the call, and the returned task finishes once the bound
        // client has been handed it.
        return read(SignatureOperationResult.IconCompatParcelizer().RemoteActionCompatParcelizer(setParams.IconCompatParcelizer).read(false).IconCompatParcelizer((client, taskCompletionSource) -> {
            // hand the data to the bound service, then complete with no result
            ((v) client.onRetainCustomNonConfigurationInstance()).RemoteActionCompatParcelizer(resultListener);
            taskCompletionSource.RemoteActionCompatParcelizer(null);
        }).IconCompatParcelizer());
    }
}
