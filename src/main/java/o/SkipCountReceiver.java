package o;

/** Takes the skip count that SkipCountRunnable hands on. */
interface SkipCountReceiver {
    void applySkipCount(long count);
}
