package o;

import java.util.Comparator;

/** Orders a report's custom attributes by key. */
final class TimeoutSorter {
    private TimeoutSorter() {
    }

    static Comparator<Zone.Builder> comparator() {
        return (a, b) -> a.key.compareTo(b.key);
    }
}
