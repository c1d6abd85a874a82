package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of one stored invoice (opened by the name o.setFilterTouchesWhenObscured, tag
 * "InvoiceInfoListDialogFragment"): each ordered item of the local database with its quantity and total.
 */
public class setFilterTouchesWhenObscured extends BaseDialog {

    /** Invoices.id of the invoice shown. */
    public String invoiceId;
    /** The screen that opened the dialog (o.InvoicesListFragment). */
    public Object listener;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        List<String> lines = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(getActivity()).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT alternate_name, quantity, total_price FROM OrderedItems"
                + " WHERE invoice_row_id = ? ORDER BY ordinal", new String[] {invoiceId == null ? "" : invoiceId})) {
            while (cursor.moveToNext()) {
                lines.add(cursor.getString(0) + "  x" + AppUtils.formatNumber(cursor.getDouble(1))
                        + "  " + AppUtils.formatAmount(cursor.getDouble(2)));
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setItems(lines.toArray(new String[0]), null)
                .setNegativeButton(com.cydeno.mcr.R.string.sales_close, null)
                .create();
    }
}
