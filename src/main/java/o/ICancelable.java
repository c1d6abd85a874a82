package o;

/**
 * The unregistration of a listener from a Play services API (o.ServiceClient's location updates): a call on the
 * API's client, cancelled when its registration fails.
 */
public interface ICancelable extends DeviceSpec<DejavooPrintoutTextItem$Builder, TaskCompletionSource<Boolean>> {
    void cancel();
}
