package app;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import o.ContextHolder;
import o.PrintDocument;

/**
 * The application: hands the app's context to the screens that have none at hand, and the
 * Bluetooth document printer that the PDF/print dialog (o.setIndeterminateDrawable) asks for;
 * without one the dialog prints through Android's print service.
 */
public class App extends Application {

    /** A printer that prints a laid-out document: print(document, copies - 1). */
    public interface DocumentPrinter {
        void print(PrintDocument document, int copy);

        boolean isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new ContextHolder(this);
    }

    public static Context getAppContext() {
        return ContextHolder.getContext();
    }

    /** No Bluetooth document printer is kept by this app yet: the callers then use the print service. */
    public static DocumentPrinter getPrinter() {
        return null;
    }

    /** Turns the Bluetooth adapter on or off, where the device has one. */
    @SuppressWarnings("MissingPermission")
    public void enableBluetooth(boolean enable) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || adapter.isEnabled() == enable) {
            return;
        }
        if (enable) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }
}
