package o;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shares one open database among its users (see EmvDatabase): each openDatabase counts a user and
 * opens the database for the first; a user that is done lowers refCount and the last one closes it.
 */
public final class DatabaseHolder {
  private static DatabaseHolder instance;
  private static SQLiteOpenHelper helper;
  public final AtomicInteger refCount = new AtomicInteger();
  public SQLiteDatabase database;

  private DatabaseHolder() {
  }

  public static synchronized void setHelper(SQLiteOpenHelper openHelper) {
    if (instance == null) {
      instance = new DatabaseHolder();
    }
    helper = openHelper;
  }

  public static synchronized DatabaseHolder getInstance() {
    if (instance == null) {
      throw new IllegalStateException("DatabaseHolder.setHelper was not called");
    }
    return instance;
  }

  public synchronized SQLiteDatabase openDatabase() {
    if (refCount.incrementAndGet() == 1 || database == null || !database.isOpen()) {
      database = helper.getWritableDatabase();
    }
    return database;
  }
}
