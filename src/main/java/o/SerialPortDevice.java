package o;

/** Told when a Play services API client fails to connect (o.ClientApi.ClientBuilder); no member is called. */
public interface SerialPortDevice {
}
