/*
 * Exposes a single History SQLite table through content URIs, using a database helper created in
 * onCreate and held statically for later calls. The URI matcher sorts requests into three kinds: a
 * row by numeric id (code 10), the table path (20), or the table path with a trailing slash (30).
 * Each operation accepts only some codes: bulkInsert upserts on 20 or 30, query serves all three
 * and update needs 10. Insert and delete act only on 30 and otherwise do nothing.
 */
package o;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class ClearingProvider extends ContentProvider {

	/**
	 * The -1 passed here is what match returns for any URI not added below.
	 */
	private static final UriMatcher MATCHER = new UriMatcher(-1);
	/**
	 * Static, so every provider instance shares the helper assigned by the latest onCreate.
	 */
	private static ClearingHistoryDbHelper dbHelper;
	
	static {
		MATCHER.addURI(ClearingContract.AUTHORITY, "History/#", 10);
		MATCHER.addURI(ClearingContract.AUTHORITY, "History", 20);
		MATCHER.addURI(ClearingContract.AUTHORITY, "History/", 30);
	}


    /**
     * Upserts each ContentValues by its ClearingContract.COLUMN_UID value inside one transaction.
     * An update on that uid is tried first, and a row is inserted only when no row changed.
     * Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Turning synchronous off skips per-write disk syncs during the batch; the finally block
        // restores NORMAL whether the batch succeeds or not.
        db.execSQL("PRAGMA synchronous=OFF");
        int dbUriIndentifier = MATCHER.match(uri);
        switch (dbUriIndentifier) {
            case 20: case 30: {
                int rowsAffected = 0;
                try {
                    db.beginTransaction();
                    for (ContentValues values : valuesArray) {
                        // The uid must be stored as a String; any other type throws
                        // ClassCastException here, which the catch turns into a rolled-back batch
                        // returning 0.
                        long returnValue = db.updateWithOnConflict("History", values, ClearingContract.COLUMN_UID + "=?",
                                new java.lang.String[]{(java.lang.String) values.get(ClearingContract.COLUMN_UID)}, 5);
                        if (returnValue == 0) {
                            db.insertWithOnConflict("History", null, values, 5);
                        }
                        // Counts every entry, whether updated or inserted, so a batch of 3 returns
                        // 3 on success.
                        rowsAffected++;
                    }
                    // Reached only when no entry threw; otherwise endTransaction rolls back every
                    // row of the batch.
                    db.setTransactionSuccessful();
                } catch (Exception ex) {
                    java.lang.String s = "Exception at bulk insert  " + ex.toString();
                    java.lang.String msg = "@ " + s;
                    Log.e("ClearingProvider", msg);
                    rowsAffected = 0;
                } finally {
                    db.endTransaction();
                    db.execSQL("PRAGMA synchronous=NORMAL");
                }
                return rowsAffected;
            }
            default:
                throw new IllegalArgumentException("Unrecognized URI: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, java.lang.String selection, java.lang.String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int matchCode = MATCHER.match(uri);
        int count = 0;
        // Any other URI, including a single-row id, deletes nothing and returns 0.
        if (matchCode == 30) {
            count = db.delete("History", selection, selectionArgs);
        }
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (MATCHER.match(uri) == 30) {
            db.insert("History", null, values);
        }
        // Always null, even after an insert, so callers never receive a row URI.
        return null;
    }

    @Override
    public Cursor query(Uri uri, java.lang.String[] projection, java.lang.String selection, java.lang.String[] selectionArgs, java.lang.String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int matchCode = MATCHER.match(uri);

        switch (matchCode) {
            case 10:
                // For History/42 this limits results to rows whose ClearingContract.COLUMN_ID is
                // 42, on top of any caller selection.
                qb.appendWhere(ClearingContract.COLUMN_ID + "=" + ContentUris.parseId(uri));
                break;
            case 20:
            case 30:
                break;
            default:
                throw new IllegalArgumentException("Unrecognized URI: " + uri);
        }

        qb.setTables("History");
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            // Ties the cursor to the URI so a notifyChange on it tells the cursor's observers the
            // data changed.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        } catch (Exception ex) {
            java.lang.String s = ("Exception at query  " + ex.toString());
            java.lang.String msg = ("@ " + s);
            Log.e("ClearingProvider", msg);
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, java.lang.String selection, java.lang.String[] selectionArgs) {
        MATCHER.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        // Only a single-row id URI is updated; any other URI returns 0.
        if (MATCHER.match(uri)==10) {
            // Joins the caller's selection with the id condition and appends the id as the last
            // argument so placeholders line up. For example, selection a=? with args [x] on
            // History/7 becomes (a=?) AND (COLUMN_ID=?) with args [x, 7].
            count = db.update("History", values, DatabaseUtils.concatenateWhere(selection, ClearingContract.COLUMN_ID + "=?"),
                    DatabaseUtils.appendSelectionArgs(selectionArgs, new java.lang.String[]{java.lang.String.valueOf(ContentUris.parseId(uri))}));
        }
        return count;
    }

    @Override
    public java.lang.String getType(Uri uri) {
        // The plain table path reports the directory type, while the trailing-slash path is
        // reported as a single item, like an id path.
        switch (MATCHER.match(uri)) {
            case 20:
                return ClearingContract.CONTENT_TYPE;
            case 30:
            case 10:
                return ClearingContract.CONTENT_ITEM_TYPE;
            default:
                return null;
        }
    }

    @Override
    public boolean onCreate() {
        dbHelper = new ClearingHistoryDbHelper(getContext());
        return true;
    }

}
