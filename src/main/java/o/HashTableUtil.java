package o;

/**
 * The bucket chains of o.CompactMap: table[bucket] holds the first entry's index + 1 (0 when the
 * bucket is empty), entries[i] the next entry's index + 1 in the same chain.
 */
final class HashTableUtil {
    private HashTableUtil() {
    }

    static int smear(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return 461845907 * Integer.rotateLeft(h * -862048943, 15);
    }

    /**
     * Unlinks the entry whose key equals key (and, when values is given, whose value equals value)
     * from its chain; answers its index, or -1 when there is none.
     */
    static int remove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int[] buckets = (int[]) table;
        int bucket = smear(key) & mask;
        int previous = -1;
        int next = buckets[bucket];
        while (next != 0) {
            int index = next - 1;
            if (app.ObjectUtil.equal(key, keys[index]) && (values == null || app.ObjectUtil.equal(value, values[index]))) {
                if (previous == -1) {
                    buckets[bucket] = entries[index];
                } else {
                    entries[previous] = entries[index];
                }
                return index;
            }
            previous = index;
            next = entries[index];
        }
        return -1;
    }
}
