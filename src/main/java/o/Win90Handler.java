/*
 * Adapts PrinterDriver to PrinterConnection by passing each call to one driver instance created
 * with the handler. init connects the driver and returns the handler itself, so calls can chain.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/** The printer service's handler for WIN90 (Wintec) printers: the service's driver calls, made on PrinterDriver. */
public final class Win90Handler implements PrinterConnection {
    private final PrinterDriver driver = new PrinterDriver();

    @Override
    public PrinterConnection init(Context context, BluetoothDevice device, int logLevel) {
        driver.connect(context, device, logLevel);
        return this;
    }

    @Override
    public Boolean isConnected() {
        return driver.isConnected();
    }

    @Override
    public Boolean connect(Context context) {
        return driver.initialize(context);
    }

    @Override
    public void setLanguage(java.lang.String language) {
        driver.setCodePage(language);
    }

    @Override
    public void disconnect() {
        driver.close();
    }

    @Override
    public void destroy() {
        driver.shutdown();
    }

    @Override
    public Boolean print(Context context, PrintJob job) {
        return driver.print(context, job);
    }

    @Override
    public Boolean checkStatus() {
        // The check's own outcome is not returned. The answer is the connection state read after
        // the check.
        driver.checkStatus();
        return driver.isConnected();
    }

    @Override
    public Boolean update() {
        // update reports only the driver's ping result.
        return driver.ping();
    }

    @Override
    public void flush() {
        driver.flush();
    }
}
