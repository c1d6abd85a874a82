package o;

/** Told when a location updates registration is dropped (o.RegistrationTask); may be absent. */
public interface BluetoothDejavooTransport$Request {
    void onRemoved();
}
