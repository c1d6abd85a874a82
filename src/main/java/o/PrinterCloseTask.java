/*
 * Closes the customer display's serial port once the shared running flag clears, waiting at most
 * 20 × 100 ms under the class lock. If the wait runs out, nothing is closed.
 */
package o;

public final class PrinterCloseTask implements Runnable {

    private CustomerDisplay right;

    public PrinterCloseTask(CustomerDisplay display) {
        this.right = display;
    }

    @Override
    public final void run() {
        Util.trace();
        try {
            synchronized (CustomerDisplay.class) {
                int retryCounter = 20;
                while (CustomerDisplay.running && retryCounter > 0) {
                    Thread.sleep(100);
                    retryCounter--;
                }
                if (retryCounter > 0) {
                    CustomerDisplay.running = true;
                    SerialPort port = right.printer.serialPort;
                    // Holds the port's own lock around close so that it does not overlap other
                    // users of that lock.
                    port.lock.lock();
                    port.close(port.handle);
                    port.lock.unlock();
                    right.printer = null;
                    // With the shared instance cleared, the next getInstance call builds a new
                    // display.
                    CustomerDisplay.instance = null;
                }
            }
        } catch (InterruptedException e) {
        }

    }
}
