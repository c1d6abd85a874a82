package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The sales rule dialog opened by the name o.onProvideKeyboardShortcuts (o.ListRowClickListener, list kind 23):
 * the rule of salesRuleId (Sales_Rules) with the items it takes (Sales_Items); tells the list when it goes.
 */
public class onProvideKeyboardShortcuts extends BaseDialog {
    public BaseDialogFragment.OnDialogStoppedListener listener;
    public String salesRuleId;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        String title = "";
        List<String> items = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(getActivity()).getReadableDatabase();
        String[] args = {String.valueOf(salesRuleId)};
        try (Cursor cursor = db.rawQuery("SELECT rule_name FROM Sales_Rules WHERE id = ?", args)) {
            if (cursor.moveToFirst()) {
                title = cursor.getString(0);
            }
        }
        try (Cursor cursor = db.rawQuery("SELECT item_name, item_price, item_quantity FROM Sales_Items WHERE rule_id = ?", args)) {
            while (cursor.moveToNext()) {
                items.add(cursor.getString(0) + "  " + cursor.getDouble(1) + " x " + cursor.getDouble(2));
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(items.toArray(new String[0]), null)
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
