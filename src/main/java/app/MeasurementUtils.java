package app;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/** Measurement helpers. */
public final class MeasurementUtils {
    private MeasurementUtils() {
    }

    /** The bits as 64-bit words, lowest bits first (an empty set gives an empty list). */
    public static List<Long> toLongList(BitSet bits) {
        long[] words = bits.toLongArray();
        List<Long> list = new ArrayList<>(words.length);
        for (long word : words) {
            list.add(word);
        }
        return list;
    }
}
