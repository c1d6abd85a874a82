/*
 * Sends a short control sequence to the customer display after waiting, under the class lock, at
 * most 20 × 100 ms for the running flag to clear. If it never clears, the task gives up without
 * touching the flag. The writes run outside the lock, and the flag is cleared afterwards even when
 * they fail.
 */
package o;

public final class PrinterInitTask implements Runnable {
    private CustomerDisplay right;

    public PrinterInitTask(CustomerDisplay display) {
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
                if (retryCounter <= 0) {
                    return;
                }
                CustomerDisplay.running = true;
            }
            right.printer.sendBytes(new byte[]{});
            right.printer.sendBytes(new byte[]{13});
            right.printer.sendBytes(new byte[]{12});
        } catch (Exception e) {
        }
        CustomerDisplay.running = false;
    }
}
