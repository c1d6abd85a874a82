/*
 * Creates the SQLite file behind the clearing history and rebuilds it on a version change.
 * onCreate builds the History table from the ClearingContract column names plus further columns
 * named inline, and onUpgrade drops and recreates it.
 */
package o;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The clearing history database: one History table of deals, keyed by their uid, with the columns the
 * history list (o.HistoryFragment) and the deal details (o.DealDetailsFragment) read.
 */
public final class ClearingHistoryDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing file, which discards every
     * stored deal.
     */
    private static final int VERSION = 1;

    public ClearingHistoryDbHelper(Context context) {
        super(context, "clearing_history.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid is declared UNIQUE, so two rows can never hold the same uid. _id is assigned by
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE History (" + ClearingContract.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ClearingContract.COLUMN_UID + " TEXT UNIQUE, "
                + ClearingContract.COLUMN_AMOUNT + " REAL, "
                + ClearingContract.COLUMN_PAYMENTS + " INTEGER, "
                + ClearingContract.COLUMN_CARD + " TEXT, "
                + ClearingContract.COLUMN_VOUCHER + " TEXT, "
                + ClearingContract.COLUMN_DATE + " TEXT, "
                + ClearingContract.COLUMN_STATUS + " TEXT, "
                + "Currency INTEGER, Details TEXT, CardValidity TEXT, UserID TEXT, PaymentType INTEGER, "
                + "FirstAmount REAL, OtherAmount REAL, CreditAmount REAL, Refundable INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must come first, because onCreate's CREATE TABLE has no IF NOT EXISTS and would
        // fail on the existing table.
        db.execSQL("DROP TABLE IF EXISTS History");
        onCreate(db);
    }
}
