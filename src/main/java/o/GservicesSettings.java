/*
 * Reads string settings from the gservices content provider and caches each answer, including a
 * missing key as null, in a static map guarded by the class lock. The first call creates the cache
 * and registers a content observer; once the invalidated flag is set, the next call clears every
 * cache and replaces the generation token. A lookup reads the token under the lock, queries the
 * provider outside it, and hands the token to putCache. Keys under a listed prefix are bulk-loaded
 * once through the prefix URI.
 */
package o;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class GservicesSettings {
   public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
   private static final Uri CONTENT_URI_PREFIX = Uri.parse("content://com.google.android.gsf.gservices/prefix");
   /**
    * Flag 2 is Pattern.CASE_INSENSITIVE, so "TRUE" and "Yes" match as well.
    */
   public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", 2);
   public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", 2);
   private static boolean cacheInitialized;
   static final AtomicBoolean invalidated = new AtomicBoolean();
   private static HashMap<java.lang.String, java.lang.String> cache;
   /**
    * Identity token replaced on each reset; a lookup compares it by reference to tell whether the
    * cache was cleared meanwhile.
    */
   private static Object generation;
   private static final HashMap<java.lang.String, Boolean> booleanCache = new HashMap<>();
   private static final HashMap<java.lang.String, Integer> intCache = new HashMap<>();
   private static final HashMap<java.lang.String, Long> longCache = new HashMap<>();
   private static final HashMap<java.lang.String, Float> floatCache = new HashMap<>();
   /**
    * Starts empty, so with no prefixes every uncached key goes to the single-key query.
    */
   private static java.lang.String[] prefixes = new java.lang.String[0];

   public GservicesSettings() {
   }

  /**
   * Looks up the GService String based on the given key.
   *
   * @param name The key to look up.
   * @param defValue Not used.
   * @return the corresponding GService String, or null if there is none.
   */
    public static java.lang.String getString(ContentResolver resolver, java.lang.String name, java.lang.String defValue) {
        Object gservicesGeneration;
        synchronized(GservicesSettings.class) {
            if (cache == null) {
                invalidated.set(false);
                cache = new HashMap<>();
                generation = new Object();
                cacheInitialized = false;
                resolver.registerContentObserver(CONTENT_URI, true, new GservicesObserver(null));
            } else if (invalidated.getAndSet(false)) {
                cache.clear();
                booleanCache.clear();
                intCache.clear();
                longCache.clear();
                floatCache.clear();
                generation = new Object();
                cacheInitialized = false;
            }

            gservicesGeneration = generation;
            // Uses containsKey rather than a null check, since a cached null records a key the
            // provider lacks and must not be queried again.
            if (cache.containsKey(name)) {
              java.lang.String value = cache.get(name);
              return value != null ? value : null;
            }

            // Keys under a known prefix are answered from the bulk-loaded cache only.
            for (java.lang.String prefix : prefixes) {
                if (name.startsWith(prefix)) {
                    // A bulk load that returned nothing leaves the cache empty, so this check
                    // retries the load on later prefixed lookups.
                    if (!cacheInitialized || cache.isEmpty()) {
                        Map<java.lang.String, java.lang.String> values = queryValues(resolver, prefixes);
                        cache.putAll(values);
                        cacheInitialized = true;
                        if (cache.containsKey(name)) {
                            java.lang.String value = cache.get(name);
                            return value != null ? value : null;
                        }
                    }
                    // A prefixed key absent from the bulk load is answered with null and never
                    // gets a single-key query.
                    return null;
                }
            }
        }

        // Runs outside the lock, so a reset can happen before the result is stored; the key
        // travels as the only selection argument.
        Cursor cursor = resolver.query(CONTENT_URI, (java.lang.String[])null, (java.lang.String)null, new java.lang.String[]{name}, (java.lang.String)null);
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }

            return null;
        } else {
            java.lang.String value;
            try {
                if (!cursor.moveToFirst()) {
                    // An empty result is cached as null so the next lookup for this key returns at
                    // once.
                    putCache(gservicesGeneration, name, (java.lang.String)null);
                    return null;
                }

                // Column 1 holds the value; queryValues reads the key from column 0.
                value = cursor.getString(1);
                if (value != null && value.equals((Object)null)) {
                    value = null;
                }

                putCache(gservicesGeneration, name, value);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

            }

            return value != null ? value : null;
        }
    }

    // Stores the value only if the cache was not reset since the lookup began.
    private static void putCache(Object expectedGeneration, java.lang.String key, java.lang.String value) {
        synchronized(GservicesSettings.class) {
            if (expectedGeneration == generation) {
                cache.put(key, value);
            }

        }
    }

    private static Map<java.lang.String, java.lang.String> queryValues(ContentResolver resolver, java.lang.String... prefixes) {
        Cursor cursor = resolver.query(CONTENT_URI_PREFIX, (java.lang.String[])null, (java.lang.String)null, prefixes, (java.lang.String)null);
        // A TreeMap keeps the loaded keys sorted; a null cursor yields an empty map.
        TreeMap<java.lang.String, java.lang.String> values = new TreeMap<>();
        if (cursor == null) {
            return values;
        } else {
            try {
                while(cursor.moveToNext()) {
                    values.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }

            return values;
        }
    }
}
