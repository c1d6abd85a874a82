package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/**
 * A printer driver, as the printer service holds one a slot: init with the device, connect, set the
 * text language, print a job, report its state, and close. The drivers that stood under other names
 * (PrinterHandle, PrinterDelegate, DeviceStateProvider, DeviceConnection, PrinterInterface,
 * PrinterApi, Printer, PrinterDriver) implement this one.
 */
public interface PrinterConnection {
    PrinterConnection init(Context context, BluetoothDevice device, int logLevel);

    Boolean isConnected();

    Boolean connect(Context context);

    void setLanguage(String language);

    void disconnect();

    void destroy();

    Boolean print(Context context, PrintJob job);

    Boolean checkStatus();

    Boolean update();

    void flush();
}
