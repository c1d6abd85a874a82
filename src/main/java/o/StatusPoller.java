/*
 * Polls every 30 seconds until the driver's link state is 0. At state 1 it starts a
 * DelayedStatusCheck; otherwise it sends a command through the writer's transport unless a job is
 * printing. On exit it clears statusThread, so initialize can start a new poller.
 */
package o;

final class StatusPoller implements Runnable {

    private PrinterDriver driver;

    StatusPoller(PrinterDriver connection) {
        this.driver = connection;
    }

    @Override
    public final void run() {
        try {
            PrinterLog.trace();
            while (driver.connection.getState() != 0) {
                Thread.sleep(30000L);
                if (driver.connection.getState() == 1) {
                    PrinterLog.trace();
                    new Thread(new DelayedStatusCheck(driver)).start();
                    continue;
                }
                if (!driver.printing) {
                    driver.writer.transport.send(new byte[]{});
                }
            }
            PrinterLog.trace();
        } catch (InterruptedException e) {
        }
        driver.statusThread = null;
    }

}
