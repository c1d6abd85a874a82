/*
 * When the shop id field of a BundleFormFragment loses focus in mode 6 and holds text, checks
 * whether a non-deleted shop with that id exists for the current retailer. It logs the check,
 * queries the shops content provider through the fragment's data source, and shows a message
 * dialog built from string resources when no match is found.
 */
package o;

import android.database.Cursor;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

public final class ShopIdFocusListener implements View.OnFocusChangeListener {
    private BundleFormFragment state;

    public ShopIdFocusListener(BundleFormFragment fragment) {
        state = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // When the shop id field loses focus, warn if no such shop exists for the current retailer
        if (state.mode == 6 && !hasFocus && !Utils.isTextEmpty(state.shopIdInput.getText())) {
            // With an input of 0 this yields 0.0, so the ternary below evaluates to 0; the other
            // library calls in the tag expression are also given constant arguments.
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Utils.log(true, BundleFormFragment.decodeString(false, 54 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 55 + KeyEvent.normalizeMetaState(0), new char[0], 262 - ExpandableListView.getPackedPositionChild(0L)).intern(), "checkBundleShopID");
            java.lang.String shopId = Utils.textOf(state.shopIdInput);
            if (!Utils.isEmpty(shopId)) {
                ShopDataSource dataSource = state.dataSource;
                java.lang.String foundShopId;
                if (!Utils.isEmpty(shopId)) {
                    // Order follows the placeholders in the selection: retailer id first, then
                    // shop id.
                    java.lang.String selectionArgs[] = {
                        java.lang.String.valueOf(Session.retailerId()), shopId
                    };
                    java.lang.String projection[] = {
                        "", "shopid"
                    };
                    // Rows with deleted set to 1 are excluded, so a soft-deleted shop counts as
                    // missing; a null or NULL deleted value still matches.
                    Cursor cursor = dataSource.host.getLastCustomNonConfigurationInstance().getContentResolver().query(DbContract.shops.contentUri, projection, "retailerid =? AND (deleted != 1 OR deleted IS NULL ) AND shopid =? ", selectionArgs, null);
                    if (cursor != null) {
                        foundShopId = null;
                        // Only the first row is read; an empty cursor leaves foundShopId null.
                        if (cursor.moveToFirst())
                            foundShopId = cursor.getString(cursor.getColumnIndex("shopid"));
                        cursor.close();
                    } else {
                        foundShopId = null;
                    }
                } else {
                    foundShopId = null;
                }
                // A null or empty result means no shop was found; the message puts the typed id,
                // for example S12, between two resource strings, separated by spaces.
                if (Utils.isEmpty(foundShopId)) {
                    java.lang.String message = (new StringBuilder()).append(state.performMenuItemShortcut().getString(0x7f110160)).append(" ").append(shopId).append(" ").append(state.performMenuItemShortcut().getString(0x7f110161)).toString();
                    (new MessageDialog(null)).show(state.getLastCustomNonConfigurationInstance(), state.performMenuItemShortcut().getString(0x7f110196), message, state.performMenuItemShortcut().getString(0x7f11017c), null, null, 0, -1, -1, false);
                }
            }
        }
    }
}
