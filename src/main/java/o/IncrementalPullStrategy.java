/*
 * Pulls records incrementally by saving, per query, the newest update value seen so far and
 * restricting later pulls to records after it. requestPull creates the __incrementalPullData
 * progress table, with one row per key made from the loader name and setPinFuse. initialize reads
 * that row, keeps a base copy of the query and builds the filtered query from it. onPullResult
 * saves the newest value from each non-empty page, and reload moves the filter up to that value.
 * initialize must run before reload can rebuild the query, because applyExpiry copies the base
 * query that initialize stores.
 */
package o;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public final class IncrementalPullStrategy extends PullStrategy {
    // Counters that drive the opaque branch conditions below.
    private static int seedCounter = 1;
    private static int stepCounter = 0;
    private static int[] decodeKey = {863686640, -1689393328, -495597545, -1086621644, -1359040886, 790138708, -272364280, -1303761116, 567485755, 1410018249, 2097434687, 2071903585, -1251186376, -2002072145, 1166577220, 711146158, 29279705, -427930325};
    /**
     * Timestamp the current loader filter was built from; reload compares latestUpdatedAt against
     * it to decide whether the filter must move forward.
     */
    private EPukDevException appliedUpdatedAt;
    /**
     * Newest timestamp known, loaded from the progress table in initialize and raised by
     * onPullResult after each non-empty page.
     */
    private EPukDevException latestUpdatedAt;
    private MemoryLocalStore pinKey;
    private java.lang.String setPinFuse;
    /**
     * Base query snapshot taken in initialize after selection, sort and paging are reset;
     * applyExpiry copies it each time so filters never pile up on one another.
     */
    private OfflineQuery setSettings;
    private Esle4442DevException settings;

    /**
     * The query and settings also go to the superclass; the store and string are kept only to read
     * and write this query's progress row.
     */
    public IncrementalPullStrategy(OfflineQuery sle4442DevException, java.lang.String str, MemoryLocalStore initauth, Esle4442DevException esle4442DevException) {
        super(sle4442DevException, esle4442DevException);
        pinKey = initauth;
        setPinFuse = str;
        settings = esle4442DevException;
    }

    /**
     * Both columns are strings, so the timestamp is stored as the raw text read from a record and
     * parsed again on load. initialize and onPullResult both use this table.
     */
    public static void requestPull(MemoryLocalStore initauth) {
        Map<java.lang.String, ColumnDataType> hashMap = new HashMap<>();
        hashMap.put("id", ColumnDataType.String);
        hashMap.put("maxupdateddate", ColumnDataType.String);
        initauth.createTable("__incrementalPullData", hashMap);
        int i = seedCounter + 117;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public final void initialize() {
        // Clearing the field set before setting it makes Version, Deleted and UpdatedAt the only
        // fields requested, whatever was set before.
        try {
            ((MagDevException) this.settings).setFields(EnumSet.noneOf(IccDevException.class));
            ((MagDevException) this.settings).setFields(EnumSet.of(IccDevException.Version, IccDevException.Deleted, IccDevException.UpdatedAt));
            this.loader.resetSelection();
            this.loader.resetSortOrder();
            this.loader.resetPaging();
            this.setSettings = this.loader;
            // The row key joins loader name and setPinFuse with an underscore; for example, loader
            // "items" with "q1" gives "items_q1", so each such pair keeps its own progress.
            DecodeResultRaw result = this.pinKey.query(QueryOperations.from("__incrementalPullData").where("id").isEqualTo(new StringBuilder().append(this.loader.getName()).append("_").append(this.setPinFuse).toString())).getResult();
            boolean z = true;
            if (result.rows.size() > 0) {
                z = false;
            }
            // With no saved row both timestamps stay null, so applyExpiry adds no date filter and
            // the first pull reads everything.
            if (!z) {
                int step = seedCounter + 97;
                stepCounter = step % 128;
                this.latestUpdatedAt = parseExpiry(result.rows.get(0).getRecord().read.get("maxupdateddate").asString());
                // Setting applied equal to latest means reload will not rebuild the query until a
                // later pull reports a newer value.
                this.appliedUpdatedAt = this.latestUpdatedAt;
            }
            this.loader.setState(-1);
            this.loader.setReader(this.reader);
            applyExpiry(this.latestUpdatedAt);
            int i = seedCounter + 101;
            stepCounter = i % 128;
        } catch (LocalStoreException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onPullResult(DecodeResultRaw decodeResultRaw) {
        int i = stepCounter + 89;
        seedCounter = i % 128;
        // An empty page leaves the saved progress and latestUpdatedAt unchanged.
        if (decodeResultRaw.rows.size() <= 0) {
            i = seedCounter + 117;
            stepCounter = i % 128;
            return;
        }
        // The last row is taken because applyExpiry sorts ascending on a column decoded from the
        // same data, so that row should hold the largest value.
        JsonObjectValue record = decodeResultRaw.rows.get(decodeResultRaw.rows.size() - 1).getRecord();
        java.lang.String str = decodeString(new int[]{495435736, -1373394443, 1498900508, -1190742479, 1491481948, -780801275}, 11 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        java.lang.String str2 = record.read.get(str).asString();
        // Only latestUpdatedAt changes here; the query keeps its old filter until reload applies
        // the new value.
        this.latestUpdatedAt = parseExpiry(str2);
        MemoryLocalStore initauth = this.pinKey;
        JsonObjectValue pullRecord = new JsonObjectValue();
        StringBuilder stringBuilder = new StringBuilder();
        pullRecord.put("id", stringBuilder.append(this.loader.getName()).append("_").append(this.setPinFuse).toString());
        pullRecord.put("maxupdateddate", str2);
        try {
            // The row uses the same id key as initialize, so each page overwrites one progress
            // record per query instead of adding rows.
            initauth.insert("__incrementalPullData", pullRecord, false);
        } catch (LocalStoreException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean reload(int i) {
        int i2 = seedCounter + 71;
        stepCounter = i2 % 128;
        EPukDevException applied = this.appliedUpdatedAt;
        if (applied != null) {
            i2 = stepCounter + 25;
            seedCounter = i2 % 128;
            // Delegation happens when nothing newer has arrived, for example applied T1 and latest
            // T1 or null; with latest T2 after T1, control falls through to rebuild the query.
            if (this.latestUpdatedAt == null || !this.latestUpdatedAt.after(applied)) {
                i2 = stepCounter + 51;
                seedCounter = i2 % 128;
                boolean reloaded = super.reload(i);
                if (i2 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return reloaded;
            }
        }
        // A zero argument never rebuilds and returns false; any other value moves the filter to
        // latestUpdatedAt, resets the loader state and returns true.
        if (i != 0) {
            this.appliedUpdatedAt = this.latestUpdatedAt;
            this.loader.setState(-1);
            applyExpiry(this.latestUpdatedAt);
            return true;
        }
        return false;
    }

    // Rebuilds the loader from the saved base query, filtered by the latest update date and sorted ascending.
    private void applyExpiry(EPukDevException ePukDevException) {
        int i = seedCounter + 29;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            queryMode = 1;
        } else {
            queryMode = 0;
        }
        // Copying the base query, then clearing parameters, drops any filter and bindings left
        // from a previous rebuild.
        this.loader = this.setSettings.copy();
        if (this.loader.getParameters().size() > 0) {
            this.loader.getParameters().clear();
        }
        // A null date leaves the base selection unfiltered and only adds the ascending order
        // below.
        if (ePukDevException != null) {
            i = stepCounter + 123;
            seedCounter = i % 128;
            OfflineQuery sle4442DevException;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int sign = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
            if (i % 2 == 0) {
                // The filter compares against the latestUpdatedAt field, not the argument; every
                // caller passes that same field.
                sle4442DevException = QueryOperations.column(decodeString(new int[]{495435736, -1373394443, 1498900508, -1190742479, 1491481948, -780801275}, 120 % sign).intern()).isAfter(this.latestUpdatedAt);
            } else {
                sle4442DevException = QueryOperations.column(decodeString(new int[]{495435736, -1373394443, 1498900508, -1190742479, 1491481948, -780801275}, 12 - sign).intern()).isAfter(this.latestUpdatedAt);
            }
            // Without a base selection the date filter becomes the whole query; otherwise it is
            // joined to the base selection with and.
            if (this.loader.getSelection() == null) {
                this.loader = sle4442DevException;
                this.loader.setReader(this.reader);
                this.loader.getParameters().clear();
                this.loader.orderBy(decodeString(new int[]{495435736, -1373394443, 1498900508, -1190742479, 1491481948, -780801275}, 10 - android.os.Process.getGidForName("")).intern(), QueryOrder.Ascending);
                return;
            }
            this.loader = this.loader.and(sle4442DevException);
            i = seedCounter + 121;
            stepCounter = i % 128;
        }
        this.loader.setReader(this.reader);
        this.loader.getParameters().clear();
        this.loader.orderBy(decodeString(new int[]{495435736, -1373394443, 1498900508, -1190742479, 1491481948, -780801275}, 10 - android.os.Process.getGidForName("")).intern(), QueryOrder.Ascending);
    }

    private static EPukDevException parseExpiry(java.lang.String str) {
        int i = seedCounter + 115;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        if (str == null) {
            i = seedCounter + 103;
            stepCounter = i % 128;
            if (i % 2 != 0) {
                Object obj2 = null;
                obj2.hashCode();
            }
            return null;
        }
        // A new formatter is made on each call because SimpleDateFormat is not safe to share
        // between threads. The pattern takes milliseconds and a literal Z, read in UTC.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // An unparseable string yields null, so a bad stored value acts like having no saved
            // progress.
            return new EPukDevException(simpleDateFormat.parse(str));
        } catch (ParseException unused) {
            return null;
        }
    }

    // Each pair of ints is one block, decoded by a 16-round Feistel cipher keyed by decodeKey.
    private static java.lang.String decodeString(int[] data, int length) {
        java.lang.String result;
        // The lock guards the static index, left and right fields of setNationalCode, which every
        // call reuses as working state.
        synchronized (setNationalCode.lock) {
            char[] block = new char[4];
            // Each input int yields two chars, so output has twice as many chars as data has ints;
            // only the first length chars are returned.
            char[] output = new char[data.length << 1];
            // advanceKey is given a clone, so the decodeKey array itself is never passed to it.
            int[] key = (int[]) decodeKey.clone();
            setNationalCode.index = 0;
            while (setNationalCode.index < data.length) {
                block[0] = (char) (data[setNationalCode.index] >> 16);
                block[1] = (char) data[setNationalCode.index];
                block[2] = (char) (data[setNationalCode.index + 1] >> 16);
                block[3] = (char) data[setNationalCode.index + 1];
                // Chars are unsigned, so shifting the high half and adding the low half rebuilds
                // the original 32-bit int.
                setNationalCode.left = (block[0] << 16) + block[1];
                setNationalCode.right = (block[2] << 16) + block[3];
                setNationalCode.advanceKey(key);
                for (int round = 0; round < 16; round++) {
                    setNationalCode.right = setNationalCode.roundFunction(setNationalCode.left ^= key[round])
                            ^ setNationalCode.right;
                    int swap = setNationalCode.left;
                    setNationalCode.left = setNationalCode.right;
                    setNationalCode.right = swap;
                }
                // This swap undoes the one made in the last round before the two final key words
                // are applied.
                int swap = setNationalCode.left;
                setNationalCode.left = setNationalCode.right;
                setNationalCode.right = swap;
                setNationalCode.right = swap ^ key[16];
                setNationalCode.left ^= key[17];
                block[0] = (char) (setNationalCode.left >>> 16);
                block[1] = (char) setNationalCode.left;
                block[2] = (char) (setNationalCode.right >>> 16);
                block[3] = (char) setNationalCode.right;
                setNationalCode.advanceKey(key);
                output[setNationalCode.index << 1] = block[0];
                output[(setNationalCode.index << 1) + 1] = block[1];
                output[(setNationalCode.index << 1) + 2] = block[2];
                output[(setNationalCode.index << 1) + 3] = block[3];
                setNationalCode.index += 2;
            }
            result = new java.lang.String(output, 0, length);
        }
        return result;
    }
}
