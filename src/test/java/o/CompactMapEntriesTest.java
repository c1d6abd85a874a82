/*
 * Checks that CompactMap's entrySet matches entries by both key and value, and that removing
 * through the set or through its iterator leaves every other mapping reachable under its key. The
 * first test works with a twenty-entry map and a single targeted entry. The second removes half
 * the entries while iterating.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import org.junit.Test;

/** The compact map's entry view: an entry is found and removed only with its own value, and removal keeps the rest. */
public class CompactMapEntriesTest {
    @Test
    public void entriesMatchOnKeyAndValue() {
        CompactMap<String, Integer> map = new CompactMap<>();
        // An empty map answers false to removal rather than failing.
        assertFalse(map.entrySet().remove(new AbstractMap.SimpleEntry<>("a", 1)));
        // Twenty keys, k0 to k19, are filled in before the checks.
        for (int i = 0; i < 20; i++) {
            map.put("k" + i, i);
        }
        assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry<>("k3", 3)));
        assertFalse(map.entrySet().contains(new AbstractMap.SimpleEntry<>("k3", 4)));
        // A matching key with a different value is neither contained nor removed, so k3 stays
        // until the exact pair is given.
        assertFalse(map.entrySet().remove(new AbstractMap.SimpleEntry<>("k3", 4)));
        assertTrue(map.entrySet().remove(new AbstractMap.SimpleEntry<>("k3", 3)));
        assertEquals(19, map.size());
        assertEquals(null, map.get("k3"));
        for (int i = 0; i < 20; i++) {
            if (i != 3) {
                assertEquals(Integer.valueOf(i), map.get("k" + i));
            }
        }
    }

    @Test
    public void iteratorRemovalKeepsTheOtherEntries() {
        CompactMap<Integer, String> map = new CompactMap<>(2);
        for (int i = 0; i < 10; i++) {
            map.put(i, "v" + i);
        }
        Iterator<Map.Entry<Integer, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            // Removes the even keys 0, 2, 4, 6 and 8 while iterating. The 5 odd keys must still
            // map to their values.
            if (it.next().getKey() % 2 == 0) {
                it.remove();
            }
        }
        assertEquals(5, map.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(i % 2 == 0 ? null : "v" + i, map.get(i));
        }
    }
}
