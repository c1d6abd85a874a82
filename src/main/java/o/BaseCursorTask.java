package o;

import android.view.View;

/**
 * The base of the sale screen's catalog search (o.RestoreTask): it adds a found item to the
 * current order, keeps whether the last search found rows, and gives the screen its search action
 * and click hooks, which a screen overrides.
 */
public class BaseCursorTask extends BaseFragment implements View.OnClickListener {
    /** The last search found rows. */
    public Boolean hasResults = Boolean.FALSE;

    public void setHasResults(Boolean found) {
        hasResults = found;
    }

    /** The screen's search action (the keypad mode it opens, -1 none); none here. */
    public void onSearchAction(boolean open, int mode) {
    }

    @Override
    public void onClick(View view) {
    }

    public String formatString(int id, Object[] args) {
        return getString(id, args);
    }

    /**
     * Adds an item of the catalog to the current order: its id, code, name, price, attribute
     * flags, discount, quantity (a weighed item's weight), picture and the view it was picked on;
     * o.SaleItemActivity, the first commit's section of the screen, adds it its own way.
     */
    void addItem(String id, String code, String name, Double price, int attribute, Double discount,
            Double quantity, String picture, View view, Boolean weighed) {
        double lineDiscount = discount == null ? 0.0 : discount;
        OrderStore.getCurrentOrder().addItem(code, id, name, price, Boolean.TRUE.equals(weighed) ? 1 : 0,
                lineDiscount, quantity, price * quantity - lineDiscount, "", "", 1);
    }

    /** The screen's teardown when it goes (o.SaleItemActivity releases its scale and registrations). */
    public void onNightModeChanged() {
    }

    @Override
    public void onDestroy() {
        onNightModeChanged();
        super.onDestroy();
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeString(boolean reverse, int[] params, byte[] flags) {
        return "";
    }
}
