package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The kiosk-mode dialog of an order line (opened by the name o.registerComponentCallbacks from
 * o.ItemListAdapter): the item's picture, name, price and quantity. Closing it tells the list.
 */
public class registerComponentCallbacks extends BaseDialog {
    public java.lang.String imagePath = "";
    public boolean rowChecked;
    public BaseInputDialog.Listener listener;
    private java.lang.String name;
    private double price;
    private double quantity;

    public void setup(boolean editable, java.lang.String title, java.lang.String id, java.lang.String name, double price,
            double quantity, int flags, java.lang.String note) {
        this.name = name;
        this.price = price;
        this.quantity = quantity;
    }

    public void showDialog(DialogManager manager, java.lang.String tag) {
        show(manager.manager, tag);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        if (!AppUtils.isEmpty(imagePath)) {
            ImageView picture = new ImageView(getActivity());
            Glide.with(getActivity()).load(imagePath).placeholder(2131230936).error(2131230937).into(picture);
            content.addView(picture);
        }
        TextView text = new TextView(getActivity());
        text.setText(AppUtils.formatAmount(price) + " x " + AppUtils.formatAmount(quantity));
        content.addView(text);
        return new AlertDialog.Builder(getActivity())
                .setTitle(name)
                .setView(content)
                .setPositiveButton(com.cydeno.mcr.R.string.button_ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogClosed();
        }
    }
}
