package app;

import androidx.collection.LongSparseArray;

/**
 * A map from long keys (item ids) to values.
 */
public class LongKeyArray<E> extends LongSparseArray<E> {
}
