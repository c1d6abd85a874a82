package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The consumer's documents dialog opened by the name o.requestPermissions (o.ListRowClickListener, list kind 42,
 * "ConsumerOpenInvoicesListDialogFragment"): the invoices of consumerId (number, date, amount), newest first;
 * tells the list when it goes.
 */
public class requestPermissions extends BaseDialog {
    public BaseDialogFragment.OnDialogStoppedListener listener;
    public String consumerId;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        String title = String.valueOf(consumerId);
        List<String> documents = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(getActivity()).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT number, date, price, consumer_name FROM Invoices WHERE consumer_id = ? ORDER BY date DESC",
                new String[] {String.valueOf(consumerId)})) {
            while (cursor.moveToNext()) {
                documents.add(cursor.getString(0) + "  " + cursor.getString(1) + "  " + cursor.getDouble(2));
                if (cursor.getString(3) != null) {
                    title = cursor.getString(3);
                }
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(documents.toArray(new String[0]), null)
                .setNegativeButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onDialogStopped();
        }
    }
}
