package o;

import java.util.concurrent.CountDownLatch;

final class LatchWaiter implements ResultFunction {
    private final CountDownLatch latch;

    /**
     * Creates a new latch-waiter for the provided latch.
     * @param latch the latch to use for awaiting the result
     */
    LatchWaiter(CountDownLatch latch) {
        this.latch = latch;
    }

    /**
     * Returns the result of waiting on the latch; the arguments are not used.
     *
     * @param args
     *         ignored
     * @return the result
     */
    @Override
    public final Object apply(RequestArgs args) {
        // The result comes only from BarcodeMap.await on the held latch. The args never affect it.
        return BarcodeMap.await(this.latch);
    }
}
