package o;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearingProviderTest {

    private static ContentValues deal(String uid, double amount, String status) {
        ContentValues values = new ContentValues();
        values.put(ClearingContract.COLUMN_UID, uid);
        values.put(ClearingContract.COLUMN_AMOUNT, amount);
        values.put(ClearingContract.COLUMN_STATUS, status);
        return values;
    }

    @Test
    public void bulkInsertKeepsOneRowADealAndQueriesById() {
        Robolectric.setupContentProvider(ClearingProvider.class, ClearingContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        resolver.bulkInsert(ClearingContract.HISTORY_URI, new ContentValues[]{deal("A1", 10.5, "new"), deal("B2", 7, "new")});
        resolver.bulkInsert(ClearingContract.HISTORY_URI, new ContentValues[]{deal("A1", 10.5, "refunded")});

        try (Cursor all = resolver.query(ClearingContract.HISTORY_URI, null, null, null, ClearingContract.COLUMN_UID)) {
            assertEquals(2, all.getCount());
            all.moveToFirst();
            assertEquals("refunded", all.getString(all.getColumnIndexOrThrow(ClearingContract.COLUMN_STATUS)));
        }

        Uri second = ContentUris.withAppendedId(ClearingContract.HISTORY_URI, 2);
        try (Cursor one = resolver.query(second, null, null, null, null)) {
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals("B2", one.getString(one.getColumnIndexOrThrow(ClearingContract.COLUMN_UID)));
        }
    }

    /** A deal kept while the history's cursor is open (the history list's loader) leaves that cursor readable. */
    @Test
    public void aDealKeptWhileTheHistoryIsOpenLeavesItsCursorReadable() {
        Robolectric.setupContentProvider(ClearingProvider.class, ClearingContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.bulkInsert(ClearingContract.HISTORY_URI, new ContentValues[]{deal("A1", 10.5, "new")});

        try (Cursor all = resolver.query(ClearingContract.HISTORY_URI, null, null, null, ClearingContract.COLUMN_UID)) {
            resolver.bulkInsert(ClearingContract.HISTORY_URI, new ContentValues[]{deal("B2", 7, "new")});
            all.moveToFirst();
            assertEquals("A1", all.getString(all.getColumnIndexOrThrow(ClearingContract.COLUMN_UID)));
        }
    }

    @Test
    public void updateOfOneDealsUriChangesOnlyThatDeal() {
        Robolectric.setupContentProvider(ClearingProvider.class, ClearingContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.bulkInsert(ClearingContract.HISTORY_URI, new ContentValues[]{deal("A1", 10.5, "new"), deal("B2", 7, "new")});

        ContentValues refunded = new ContentValues();
        refunded.put(ClearingContract.COLUMN_STATUS, "refunded");
        assertEquals(1, resolver.update(ContentUris.withAppendedId(ClearingContract.HISTORY_URI, 2), refunded, null, null));

        try (Cursor all = resolver.query(ClearingContract.HISTORY_URI, null, null, null, ClearingContract.COLUMN_UID)) {
            all.moveToFirst();
            assertEquals("new", all.getString(all.getColumnIndexOrThrow(ClearingContract.COLUMN_STATUS)));
            all.moveToNext();
            assertEquals("refunded", all.getString(all.getColumnIndexOrThrow(ClearingContract.COLUMN_STATUS)));
        }
    }

    /** A bulk insert that a row fails (a deal whose uid is a number) is rolled back, and says that it stored none. */
    @Test
    public void aFailedBulkInsertCountsNoRows() {
        Robolectric.setupContentProvider(ClearingProvider.class, ClearingContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues numberUid = deal("B2", 7, "new");
        numberUid.put(ClearingContract.COLUMN_UID, 42L);

        assertEquals(0, resolver.bulkInsert(ClearingContract.HISTORY_URI, new ContentValues[]{deal("A1", 10.5, "new"), numberUid}));
        try (Cursor all = resolver.query(ClearingContract.HISTORY_URI, null, null, null, null)) {
            assertEquals(0, all.getCount());
        }
    }
}
