/*
 * Supplies a Random for each calling thread: the thread-local creates one on that thread's first
 * call and returns the same one afterwards.
 */
package o;

import java.util.Random;

public final class PerThreadRandom extends RandomSource {

    private final RandomThreadLocal threadLocal = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        Random implStorage = (Random) this.threadLocal.get();
        Log2.checkExpressionValue((Object) implStorage, "implStorage.get()");
        return implStorage;
    }
}
