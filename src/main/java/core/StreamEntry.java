/*
 * Immutable entry that passes its first two constructor arguments to BaseEntry and stores the
 * rest, including the InputStream reference, in final fields set once.
 */
package core;

import java.io.InputStream;

final class StreamEntry extends BaseEntry {
    final int capacity;
    final int count;
    final int flags;
    final java.lang.String name;
    final long offset;
    final InputStream stream;
    final long timestamp;
    final int type;
    final int version;

    StreamEntry(int i, java.lang.String s, int type, long offset, java.lang.String name, 
            int flags, int version, int capacity, long timestamp, int count, InputStream stream) {
        super(i, s);
        this.type = type;
        this.offset = offset;
        this.name = name;
        this.flags = flags;
        this.version = version;
        this.capacity = capacity;
        this.timestamp = timestamp;
        this.count = count;
        this.stream = stream;
    }
}
