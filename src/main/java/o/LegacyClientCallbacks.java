package o;

/** Holds the listener type that o.TipAdjustRequest extends. */
public final class LegacyClientCallbacks {
    private LegacyClientCallbacks() {
    }

    public interface Listener {
    }

    /** Told when a Play services API client connects (o.ClientApi.ClientBuilder's older entry point). */
    public interface RemoteActionCompatParcelizer extends ClientConnectionCallbacks {
    }

    /** Told when a Play services API client fails to connect (o.ClientApi.ClientBuilder's older entry point). */
    public interface read extends SerialPortDevice {
    }
}
