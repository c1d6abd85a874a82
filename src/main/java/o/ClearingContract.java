package o;

import android.net.Uri;

/**
 * Names of the clearing history store: its provider authority, the History table and its columns.
 */
public final class ClearingContract {
    public static final String AUTHORITY = "com.cydeno.mcr.clearing";
    public static final Uri HISTORY_URI = Uri.parse("content://" + AUTHORITY + "/History");
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.cydeno.mcr.clearing.history";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.cydeno.mcr.clearing.history";

    public static final String COLUMN_ID = "_id";
    /** The deal's unique id; a second insert of the same uid replaces the row. */
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_AMOUNT = "Amount";
    public static final String COLUMN_PAYMENTS = "Payments";
    public static final String COLUMN_CARD = "CardNumber";
    public static final String COLUMN_VOUCHER = "voucherNumber";
    public static final String COLUMN_DATE = "transactionDate";
    public static final String COLUMN_STATUS = "status";

    private ClearingContract() {
    }
}
