package o;

/** Told when a Play services API client fails to connect (o.ClientApi.ClientBuilder). */
public interface SerialPortDevice {
    void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult);
}
