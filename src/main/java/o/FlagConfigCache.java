/*
 * Caches key/value rows read from a content provider URI, with one shared instance per URI.
 * getInstance creates the instance, and its constructor registers a content observer on the URI.
 * getMap loads the rows on first use with double-checked locking on the volatile cache. invalidate
 * drops the cache so the next getMap queries again, then notifies listeners. getFlag reads through
 * getMap, and clearInstances unregisters every observer and empties the registry.
 */
package o;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import app.FlagSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlagConfigCache implements FlagSource {

    /**
     * Registry keyed by URI, guarded by the class monitor in both getInstance and clearInstances.
     */
    private static final Map<Uri, FlagConfigCache> INSTANCES = new CompactMap<>();
    /**
     * Column 0 is read as the key and column 1 as the value in loadFlags.
     */
    private static final java.lang.String[] PROJECTION = new java.lang.String[]{"key", "value"};
    private final ContentObserver observer = new FlagConfigContentObserver(this, null);

    private final ContentResolver resolver;
    private final Uri uri;
    private final Object cacheLock = new Object();

    private final List<FlagChangeListener> listeners = new ArrayList<>();
    /**
     * Volatile so the unlocked first read in getMap sees a fully built map; null means not yet
     * loaded, invalidated, or the last load failed.
     */
    private volatile Map<java.lang.String, java.lang.String> cache;

    private FlagConfigCache(ContentResolver resolver, Uri uri) {
        NullChecks.checkNotNull(resolver);
        NullChecks.checkNotNull(uri);
        this.resolver = resolver;
        this.uri = uri;
        // A SecurityException from this registration surfaces in the constructor, and getInstance
        // turns it into a null result.
        resolver.registerContentObserver(uri, false, observer);
    }

    public static FlagConfigCache getInstance(ContentResolver resolver, Uri uri) {
        synchronized (FlagConfigCache.class) {
            final Map<Uri, FlagConfigCache> instances = INSTANCES;
            FlagConfigCache instance = instances.get(uri);
            if (instance == null) {
                try {
                    instance = new FlagConfigCache(resolver, uri);
                } catch (SecurityException e) {
                    // Nothing is stored in the registry, so a later call for the same URI tries
                    // again.
                    return null;
                }
                try {
                    instances.put(uri, instance);
                } catch (SecurityException e) {}
            }
            return instance;
        }
    }

    public Map<java.lang.String, java.lang.String> getMap() {
        Map<java.lang.String, java.lang.String> flags = cache;
        if (flags == null) {
            synchronized (cacheLock) {
                flags = cache;
                if (flags == null) {
                    // A null result from loadFlags leaves cache null, so the next call retries the
                    // query.
                    cache = flags = loadFlags();
                }
            }
        }
        // Callers never get null: a failed load yields an empty map.
        return flags != null ? flags : Collections.<java.lang.String, java.lang.String>emptyMap();
    }

    public void invalidate() {
        synchronized (cacheLock) {
            cache = null;
            FlagCacheEvents.onCacheCleared();
        }
        synchronized (this) {
            for (FlagChangeListener listener : listeners) {
                listener.onFlagsChanged();
            }
        }
    }

    private Map<java.lang.String, java.lang.String> loadFlags() {
        // Disk reads are allowed on this thread for the query, and the previous policy is restored
        // in finally even when loading throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            return SupplierInvoker.invoke(
                    new FlagSupplier<Map<java.lang.String, java.lang.String>>() {
                        @Override
                        public Map<java.lang.String, java.lang.String> load() {
                            Cursor cursor =
                                    resolver.query(
                                            uri,
                                            PROJECTION,
                                            null /* selection */,
                                            null /* selectionArgs */,
                                            null /* sortOrder */);
                            // A null cursor or a zero-row result gives an empty map, which, being
                            // non-null, is cached like a real result.
                            if (cursor == null) {
                                return Collections.emptyMap();
                            }
                            Map<java.lang.String, java.lang.String> flags;
                            try {
                                int count = cursor.getCount();
                                if (count == 0) {
                                    return Collections.emptyMap();
                                }
                                // small result sets use the compact map
                                if (count <= 256) {
                                    flags = new CompactMap<>(count);
                                } else {
                                    // For example, 300 rows get a HashMap sized 300 with load
                                    // factor 1.0, while 10 rows get a CompactMap built with 10.
                                    flags = new HashMap<>(count, 1.0f);
                                }
                                while (cursor.moveToNext()) {
                                    // If two rows share a key, the later row's value wins.
                                    flags.put(cursor.getString(0), cursor.getString(1));
                                }
                            } finally {
                                cursor.close();
                            }
                            return flags;
                        }
                    });

        } catch (SecurityException | SQLiteException | IllegalStateException e) {
            Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
            // Returning null tells getMap that loading failed, so nothing is cached.
            return null;
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    static void clearInstances() {
        synchronized (FlagConfigCache.class) {
            // Observers are unregistered before the registry is cleared so the dropped instances
            // no longer receive change callbacks.
            for (FlagConfigCache cache : INSTANCES.values()) {
                cache.resolver.unregisterContentObserver(cache.observer);
            }
            INSTANCES.clear();
        }
    }


    @Override
    public Object getFlag(java.lang.String key) {
        return getMap().get(key);
    }

}
