package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A list of actions on an item; the one tapped goes to the listener by its position. */
final class ActionPicker {

    interface ItemActionListener {
        void onItemAction(int action);
    }

    private ActionPicker() {
    }

    static void show(Context context, java.lang.String title, java.lang.String[] actions, final ItemActionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(actions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemAction(which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
