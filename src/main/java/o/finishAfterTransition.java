package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The consumers of the store (opened by the name o.finishAfterTransition): those of the local
 * database whose name holds filterText. The one tapped goes to the listener as the numbers input
 * (code -1, type "consumer", its consumer id, its name); an o.BaseInputDialog.Listener hears when it closes.
 */
public class finishAfterTransition extends BaseDialog {

    public BaseDialog.NumbersInputListener listener;
    public boolean selectMode;
    public String filterText = "";
    /** The consumers may be edited from the list. */
    public boolean editable;
    /** Opened from a list's row (o.ListRowClickListener) for the consumer of consumerId alone. */
    public boolean fromList;
    public String consumerId;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener instanceof BaseInputDialog.Listener) {
            ((BaseInputDialog.Listener) listener).onDialogClosed();
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(getActivity()).getReadableDatabase();
        boolean one = consumerId != null && !consumerId.isEmpty();
        try (Cursor cursor = db.rawQuery("SELECT consumer_id, name FROM consumers WHERE "
                + (one ? "consumer_id = ?" : "name LIKE ?") + " ORDER BY name",
                new String[] {one ? consumerId : "%" + (filterText == null ? "" : filterText) + "%"})) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
                names.add(cursor.getString(1));
            }
        }
        final String[] shown = names.toArray(new String[0]);
        return new AlertDialog.Builder(getActivity())
                .setTitle(com.cydeno.mcr.R.string.keypad_consumers)
                .setItems(shown, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNumbersInput(-1, "consumer", ids.get(which), shown[which]);
                        }
                    }
                })
                .setNegativeButton(com.cydeno.mcr.R.string.keypad_cancel, null)
                .create();
    }
}
