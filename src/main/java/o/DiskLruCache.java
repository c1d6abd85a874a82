/*
 * Closeable and Flushable type whose synchronized flush and close have empty bodies.
 */
package o;

import java.io.Closeable;
import java.io.Flushable;
import java.util.regex.Pattern;

public final class DiskLruCache implements Closeable, Flushable {
    static {
        Pattern.compile("[a-z0-9_-]{1,120}");
    }

    @Override
    public final synchronized void flush() {
    }

    @Override
    public final synchronized void close() {
    }
}
