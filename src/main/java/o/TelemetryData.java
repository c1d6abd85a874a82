package o;

/** The telemetry data that o.PrintoutConvertor (the client telemetry API) logs; it crosses the binder as a parcel. */
public interface TelemetryData extends android.os.Parcelable {
}
