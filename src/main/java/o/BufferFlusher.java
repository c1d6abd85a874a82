/*
 * Runs on its own thread at the end of a print job: while it keeps finding the driver's bufferBusy
 * flag set, it clears it and waits a fifth of the delay, up to five rounds, then marks the driver
 * idle.
 */
package o;

final class BufferFlusher implements Runnable {

    private PrinterDriver driver;
    private int delay;

    BufferFlusher(PrinterDriver connection, int i) {
        this.driver = connection;
        this.delay = 3000;
    }

    @Override
    public final void run() {
        int i = 0;
        try {
            while (i < 5 && driver.bufferBusy.compareAndSet(true, false)) {
                Thread.sleep(this.delay / 5);
                i++;
            }
            Thread.sleep(250L);
        } catch (InterruptedException ignored) {
        }
        PrinterLog.trace();
        driver.printing = Boolean.FALSE;
        driver.bufferBusy.set(false);
    }

}
