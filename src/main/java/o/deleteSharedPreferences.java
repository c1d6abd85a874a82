package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * The seller dialog (opened by the name o.deleteSharedPreferences): the retailer's cashiers, one of
 * whom approves what the cashier at the keypad may not do alone. With enabled and an amount (a
 * discount percent), only those whose maximal discount reaches it are offered; mode tells the
 * caller's case (15 an item's price, -1 a discount). The chosen cashier, or null on Cancel, goes
 * to the listener with the amount.
 */
public class deleteSharedPreferences extends BaseDialog {
    /** Told of the cashier chosen (null: none). */
    public interface Listener {
        void onSellerSelected(User seller, Double amount);
    }

    public Listener listener;
    public boolean enabled;
    public Double amount = -1.0;
    public int mode;
    public Boolean showAll = Boolean.FALSE;
    public int slotPos;

    /** The cashiers offered: all with showAll or without an amount, else those allowed that discount. */
    static List<User> sellers(List<User> users, boolean filter, double amount) {
        List<User> list = new ArrayList<>();
        for (User user : users) {
            if (!filter || amount < 0.0 || user.mMaxDiscount == null || user.mMaxDiscount >= amount) {
                list.add(user);
            }
        }
        return list;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final List<User> sellers = sellers(Session.getCashiers(),
                enabled && !Boolean.TRUE.equals(showAll), amount == null ? -1.0 : amount);
        String[] names = new String[sellers.size()];
        for (int i = 0; i < names.length; i++) {
            User user = sellers.get(i);
            names[i] = AppUtils.isEmpty(user.mFriendlyName) ? user.mUser : user.mFriendlyName;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(com.cydeno.mcr.R.string.seller_dialog_title)
                .setItems(names, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSellerSelected(sellers.get(which), amount);
                    }
                })
                .setNegativeButton(com.cydeno.mcr.R.string.keypad_cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSellerSelected(null, amount);
                    }
                })
                .create();
    }
}
