/*
 * Copies a collection of Integers into an int array, in iteration order.
 */
package o;

import java.util.Collection;

/** Primitive int helpers for collections. */
public final class IntCollections {
    private IntCollections() {
    }

    public static int[] toIntArray(Collection<Integer> values) {
        int[] result = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            // Unboxing a null element throws NullPointerException.
            result[i++] = value;
        }
        return result;
    }
}
