package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * The driver calls of the WIN90 printer (PrinterDriver): connect to the device, open the link,
 * set the code page, print a job, check and flush, and close. The printer service holds it
 * through Win90Handler.
 */
public interface PrinterApi {
    PrinterApi connect(Context context, BluetoothDevice device, int code);

    Boolean initialize(Context context);

    void checkStatus();

    Boolean isConnected();

    Boolean isBusy();

    Boolean ping();

    void setCodePage(String language);

    Boolean print(Context context, PrintJob job);

    void flush();

    void shutdown();

    void close();
}
