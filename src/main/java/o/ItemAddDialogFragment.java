package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cydeno.mcr.R;

import java.util.UUID;

/**
 * The add-item dialog (opened by the name o.isVoiceInteractionRoot from the grid's Add item key, with
 * the name typed so far, or from a report page with a shop id): the item's name, code, price and
 * department. OK stores it in the local catalog, to be sent to the cloud at the next push; the grid's
 * loader then shows it. An item with that code already in the catalog is updated.
 */
public class ItemAddDialogFragment extends BaseDialogFragment {

    /** The screen that opened the dialog: it hears of the item stored, and when the dialog closes. */
    public interface ItemAddDialogListener {
        default void onItemAdded(String id) {
        }

        default void onItemAddDialogClosed() {
        }
    }

    public ItemAddDialogListener listener;
    public String itemName;
    /** The shop id of the item to add (o.InvoicesListFragment.openAddItem). */
    public String shopId;

    public void read(FragmentHost host, String tag) {
        show(host, tag);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText name = field(form, R.string.item_add_name, itemName, InputType.TYPE_CLASS_TEXT);
        final EditText code = field(form, R.string.item_add_code, shopId, InputType.TYPE_CLASS_TEXT);
        final EditText price = field(form, R.string.item_add_price, null,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final EditText department = field(form, R.string.item_add_department, null, InputType.TYPE_CLASS_TEXT);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.grid_add_item)
                .setView(form)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save(name.getText().toString().trim(), code.getText().toString().trim(),
                                AppUtils.parseDouble(price.getText().toString()), department.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.keypad_cancel, null)
                .create();
    }

    private EditText field(LinearLayout form, int hint, String text, int inputType) {
        EditText field = new EditText(form.getContext());
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine(true);
        if (text != null) {
            field.setText(text);
        }
        form.addView(field);
        return field;
    }

    /** Stores the item (a new one, or the one with that code) and tells the listener. */
    void save(String name, String code, double price, String department) {
        Context context = getActivity();
        if (AppUtils.isEmpty(name)) {
            Toast.makeText(context, R.string.item_add_no_name, Toast.LENGTH_SHORT).show();
            return;
        }
        LocalDatabase database = DatabaseHelper.get(context);
        String id = null;
        if (!AppUtils.isEmpty(code)) {
            try (Cursor found = database.getReadableDatabase().query("catalogtableitems", new String[] {"id"},
                    "retailerid = ? AND shopid = ? AND (deleted IS NULL OR deleted = 0)",
                    new String[] {String.valueOf(Session.getRetailerId()), code}, null, null, null)) {
                if (found.moveToFirst()) {
                    id = found.getString(0);
                }
            }
        }
        String op = id == null ? "insert" : "update";
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("retailerid", Session.getRetailerId());
        values.put("shopid", AppUtils.isEmpty(code) ? id : code);
        values.put("name", name);
        values.put("price", price);
        values.put("department", department);
        values.put("subdepartment", "");
        values.put("attribute", 0);
        values.put("deleted", 0);
        database.upsert("catalogtableitems", values);
        database.queueOperation("catalogtableitems", id, op);
        if (listener != null) {
            listener.onItemAdded(id);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onItemAddDialogClosed();
        }
    }
}
