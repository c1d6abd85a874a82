package o;

import java.util.concurrent.CountDownLatch;

/** Waits for a latch (LatchWaiter). */
final class BarcodeMap {
    private BarcodeMap() {
    }

    /** Blocks until the latch is released; there is no result to give. */
    static Object await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
