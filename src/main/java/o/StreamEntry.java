/*
 * Holds one entry's metadata together with its input stream. It passes the id and name to
 * BaseEntry and stores the rest in package-visible final fields.
 */
package o;

import java.io.InputStream;

public final class StreamEntry extends BaseEntry {
    final InputStream stream;
    final int flags;
    final long offset;
    final java.lang.String path;
    final int length;
    final int version;
    final long size;
    final long timestamp;

    /**
     * The parameter order differs from the field order: after id and name come version, offset,
     * length (an int), size (a long), flags, path, timestamp and stream.
     */
    StreamEntry(int id, java.lang.String name, int version, long offset, int length, long size, int flags, java.lang.String path, long timestamp, InputStream stream) {
        super(id, name);
        this.version = version;
        this.offset = offset;
        this.length = length;
        this.size = size;
        this.flags = flags;
        this.path = path;
        this.timestamp = timestamp;
        this.stream = stream;
    }
}
