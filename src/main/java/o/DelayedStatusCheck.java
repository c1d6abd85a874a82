/*
 * Waits three seconds on its own thread, then reports a not-connected Bluetooth status with the
 * driver's address if the link is still not connected; an interrupt skips the report.
 */
package o;

final class DelayedStatusCheck implements Runnable {

    private PrinterDriver driver;

    DelayedStatusCheck(PrinterDriver connection) {
        this.driver = connection;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(3000L);
            if (!driver.isConnected()) {
                driver.reporter.report(
                        "BlueToothConnectionStatus",
                        "BlueToothNotConnected",
                        driver.address
                );
            }
        } catch (InterruptedException ignored) {}
    }

}
