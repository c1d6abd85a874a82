package o;

/**
 * Shared scratch state of o.IncrementalPullStrategy's hidden-string helper: a lock and the loop fields it uses.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
final class setNationalCode {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    private setNationalCode() {
    }

    static void advanceKey(int[] key) {
    }

    static int roundFunction(int value) {
        return value;
    }
}
