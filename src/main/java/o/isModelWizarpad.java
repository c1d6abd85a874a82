package o;

/** Told when a Play services API client connects (o.ClientApi.ClientBuilder). */
public interface isModelWizarpad {
    void onConnected(android.os.Bundle bundle);

    void onConnectionSuspended(int causeCode);
}
