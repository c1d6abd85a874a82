/*
 * Counts how often each integer key is seen and reports every key tied for the highest count.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class MatchScoreCounter
{
    private final Map<Integer, Integer> counts;
    
    MatchScoreCounter() {
        this.counts = new HashMap<Integer, Integer>();
    }
    
    final void increment(final int key) {
        // A key not yet seen starts from 0, so its first increment stores 1.
        final Integer count = this.counts.get(key);
        final Map<Integer, Integer> counts = this.counts;
        int intValue;
        if (count == null) {
            intValue = 0;
        }
        else {
            intValue = count;
        }
        counts.put(key, intValue + 1);
    }
    
    final int[] getMostFrequent() {
        // The starting value of -1 is below any stored count, so the first entry always becomes
        // the leader.
        int max = -1;
        final ArrayList<Integer> list = new ArrayList<Integer>();
        // Ties are kept; e.g. counts {3:2, 7:2, 5:1} return 3 and 7, in HashMap iteration order,
        // which is unspecified. With no counts the list stays empty.
        for (final Map.Entry<Integer, Integer> entry : this.counts.entrySet()) {
            if (entry.getValue() > max) {
                final int intValue = entry.getValue();
                list.clear();
                list.add(entry.getKey());
                max = intValue;
            }
            else {
                if (entry.getValue() != max) {
                    continue;
                }
                list.add(entry.getKey());
            }
        }
        return IntCollections.toIntArray(list);
    }
}
