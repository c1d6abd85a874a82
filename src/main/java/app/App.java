package app;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import o.ContextHolder;
import o.PrintDocument;
import printer.PrinterService;

/**
 * The application: hands the app's context to the screens that have none at hand, and the
 * Bluetooth document printer that the PDF/print dialog (o.setIndeterminateDrawable) asks for:
 * the running printer service (printer.PrinterService); without it the dialog prints through
 * Android's print service.
 */
public class App extends Application {

    /** A printer that prints a laid-out document on the printer of a slot (0 the first). */
    public interface DocumentPrinter {
        void print(PrintDocument document, int slot);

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

    /** The printer service as the document printer, or null while it is not running. */
    public static DocumentPrinter getPrinter() {
        final PrinterService service = PrinterService.getInstance();
        if (service == null) {
            return null;
        }
        return new DocumentPrinter() {
            @Override
            public void print(PrintDocument document, int slot) {
                service.print(document.toPrintJob(), slot);
            }

            @Override
            public boolean isConnected() {
                return service.isConnected();
            }
        };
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
