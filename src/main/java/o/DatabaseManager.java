/*
 * A process-wide singleton that hands out one shared writable SQLite database, obtained from a
 * helper that initializeInstance sets. getInstance throws until initializeInstance has been
 * called.
 */
package o;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {

    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;
    public AtomicInteger openCounter = new AtomicInteger();
    public SQLiteDatabase database;

    public static void initializeInstance(SQLiteOpenHelper helper) {
        synchronized (DatabaseManager.class) {
            if (instance == null) {
                instance = new DatabaseManager();
                // The helper is stored only on the first call; later calls, even with a different
                // helper, change nothing.
                DatabaseManager.helper = helper;
            }
        }
    }

    public static DatabaseManager getInstance() {
        synchronized (DatabaseManager.class) {
            if (instance == null) {
                throw new IllegalStateException("DatabaseManager" + " is not initialized, "
                        + "call initializeInstance(..) method first.");
            }

            return instance;
        }
    }

    public final SQLiteDatabase getDatabase() {
        synchronized (this) {
            // Only the call that moves the counter from 0 to 1 opens the database. For example,
            // three calls see counts 1, 2 and 3 and open it once, each returning the same object.
            if (openCounter.incrementAndGet() == 1) {
                database = helper.getWritableDatabase();
            }
            return database;
        }
    }
}
