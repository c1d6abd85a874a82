package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * The driver calls of the Sewoo printer (PrinterController, over the Sewoo SDK): set up with the
 * device, connect, set the text language (its line tag), print a job, read magnetic cards through
 * the printer, and close. The printer service holds it through SewooHandler.
 */
public interface SewooPrinter {
    SewooPrinter init(Context context, BluetoothDevice device, int logLevel);

    Boolean isConnected();

    Boolean connect(Context context);

    void setLineTag(String lineTag);

    Boolean print(Context context, PrintJob job);

    Boolean isStandardPrinter();

    Boolean enableMsr();

    void disableMsr();

    void disconnect();

    void onDestroy();
}
