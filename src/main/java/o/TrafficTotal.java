/*
 * Immutable holder for an id, name, size, entry list, index and mode, all set once in the
 * constructor; the list reference is stored as given, without copying.
 */
package o;

import java.util.List;

final class TrafficTotal {
    final java.lang.String id;

    final java.lang.String name;

    final long size;

    final List<TrafficEntry> entries;

    final int index;

    final int mode;

    TrafficTotal(final java.lang.String id, final java.lang.String name, final long size, final List<TrafficEntry> entries, final int index, final int mode) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.entries = entries;
        this.index = index;
        this.mode = mode;
    }
}
