package o;

import java.util.ArrayDeque;
import java.util.Queue;

/** Queue helpers of the image loader's object pools. */
public final class Queues {
    private Queues() {
    }

    public static <T> Queue<T> newQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
