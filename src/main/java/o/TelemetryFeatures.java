package o;

/** The features of the client telemetry API (o.GetTransactionRecordsConvertor, o.GetCardConvertor): the one feature and the list of it. */
public final class TelemetryFeatures {
    public static final ApiFeature IconCompatParcelizer = new ApiFeature();
    public static final ApiFeature[] access$001 = {IconCompatParcelizer};

    private TelemetryFeatures() {
    }
}
