package o;

import android.os.RemoteException;

/**
 * Stand-in for the CtBarcodeReader SDK's service client (the vendor's scanner service, which can't be
 * had here). It holds the service's settings and the
 * listener that takes the codes read.
 */
public final class BarcodeReaderConnection {
    /** Told when the scanner service binds or goes away. */
    public interface Callback {
        void onConnected();

        void onDisconnected();
    }

    /** Told of each code the scanner reads. */
    public interface Listener {
        void onBarcode(String code);
    }

    /** The scanner service: its read timeout and its own result callback. */
    public static final class Service {
        int timeoutMillis;
        Listener callback;

        public void setTimeout(int millis) throws RemoteException {
            timeoutMillis = millis;
        }

        public void setCallback(Listener callback) throws RemoteException {
            this.callback = callback;
        }
    }

    public final Service service = new Service();
    public Listener listener;
}
