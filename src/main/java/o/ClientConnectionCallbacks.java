package o;

/** Told when a Play services API client connects (o.ClientApi.ClientBuilder). */
public interface ClientConnectionCallbacks {
    void onConnected(android.os.Bundle bundle);

    void onConnectionSuspended(int causeCode);
}
