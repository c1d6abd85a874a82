/*
 * Defines a cache contract: initialise it with a Context, store byte arrays, open entries, report
 * stats, clear it and flush it.
 */
package o;

import android.content.Context;

import java.io.IOException;

public interface CacheManager
{
    CacheEntry init(Context context);

    CacheEntry store(byte[] data) throws IOException;

    void clear() throws IOException;

    CacheStats stats() throws IOException;
    boolean isEnabled();
    CacheEntry openEntry() throws IOException;

    void flush();

}
