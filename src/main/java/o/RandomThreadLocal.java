/*
 * Thread-local whose first get on each thread yields a new Random.
 */
package o;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {
    RandomThreadLocal() {
    }

    @Override
    public final Object initialValue() {
        return new Random();
    }
}
