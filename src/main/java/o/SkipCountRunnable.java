/*
 * Defers a call to applySkipCount on the captured receiver with the count fixed at construction,
 * for a later executor.
 */
package o;

final class SkipCountRunnable implements Runnable {
    private final long count;
    private final SkipCountReceiver transaction;

    SkipCountRunnable(SkipCountReceiver skipCountTree, long skipCount) {
        this.transaction = skipCountTree;
        this.count = skipCount;
    }

    @Override
    public final void run() {
        this.transaction.applySkipCount(this.count);
    }
}
