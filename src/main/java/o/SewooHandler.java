package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/** The printer service's handler for Sewoo printers: the service's driver calls, made on PrinterController. */
public final class SewooHandler implements PrinterConnection {
    private SewooPrinter driver = new PrinterController();

    @Override
    public PrinterConnection init(Context context, BluetoothDevice device, int logLevel) {
        driver = driver.init(context, device, logLevel);
        return this;
    }

    @Override
    public Boolean isConnected() {
        return driver.isConnected();
    }

    @Override
    public Boolean connect(Context context) {
        return driver.connect(context);
    }

    @Override
    public void setLanguage(String language) {
        driver.setLineTag(language);
    }

    @Override
    public void disconnect() {
        driver.disconnect();
    }

    @Override
    public void destroy() {
        driver.onDestroy();
    }

    @Override
    public Boolean print(Context context, PrintJob job) {
        return driver.print(context, job);
    }

    /** The driver polls the printer's status itself (every 2 s); a lost status drops the connection. */
    @Override
    public Boolean checkStatus() {
        return driver.isConnected();
    }

    @Override
    public Boolean update() {
        return driver.isConnected();
    }

    /** The Sewoo driver writes each command as it comes (CommandSender flushes it): nothing waits here. */
    @Override
    public void flush() {
    }
}
