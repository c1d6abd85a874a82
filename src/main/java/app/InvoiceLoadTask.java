/*
 * Adds the entries of an OrderEditor's item list to its current order, then refreshes the order
 * totals. execute() first copies the customer and header fields onto the order, then walks the
 * items by type: types 4 and 5 adjust a running discount, type 3 is either flagged or added, and
 * any other type is added either as one summary line or row by row from invoice items queried
 * through the host activity's ContentResolver. After the loop it stores the collected document
 * numbers, recalculates totals, may show a message and calls onItemsAdded. Exceptions are logged,
 * not thrown.
 */
package app;
import o.Settings;
import o.MessageDialog;
import o.AppLog;
import o.DbContract;

import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Iterator;

public final class InvoiceLoadTask implements Order.Task {
    private int index;
    private OrderEditor activity;

    @Override
    public final void execute() {
        java.lang.String invoice_id;
        java.lang.String item_id;
        Order cont;
        Cursor iitemsCursor;
        // Always true here; passed to updateTotals and onItemsAdded, and copied into addDocument
        // for a type 3 item.
        Boolean add = true;

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        AppLog.debug(true, OrderEditor.decode((byte) (44 - TextUtils.getTrimmedLength("")), new char[]{}, 64 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), "addRowsToCurrentOrder");

        try {
            // Without a host activity there is no ContentResolver or dialog parent, so nothing is
            // changed, not even the customer.
            if (activity.getHostActivity() == null) {
                return;
            }
            // Set when a type 3 item is skipped for lack of full access; it triggers the message
            // dialog after the loop.
            Boolean addDocument = false;
            activity.order.setCustomer(activity.customer);
            // Net discount: type 4 amounts add, type 5 amounts subtract; the value is negated when
            // passed to updateTotals.
            Double calculatedDiscount = 0.0D;
            // Sum of item.amount for every item that reaches the default branch.
            Double totalItemspPrice = 0.0D;
            activity.order.setHeader(activity.documentId, activity.documentNumber, activity.documentDate, activity.documentType, activity.storeId, activity.comment, activity.paymentType, 0, "", 0);
            // Space-separated numbers of those items, e.g. items 101 and 102 give "101 102 " with
            // a trailing space.
            java.lang.String logDiscountInfo = "";
            for (Iterator itemsIterator = activity.items.iterator(); itemsIterator.hasNext(); ) {
                OrderEditor.Item item = (OrderEditor.Item) itemsIterator.next();
                // Only the low four bits of type choose the branch, so a type of 20 (16 + 4) is
                // handled like 4.
                switch (item.type & 15) {
                    // types 4 and 5 only change the discount sum
                    case 4:
                        // Discount lines count only with full access or when discounts or
                        // surcharges are enabled in Settings; otherwise they are ignored.
                        if (!activity.fullAccess && !Settings.isDiscountEnabled() && !Settings.isSurchargeEnabled()) {
                            break;
                        }
                        calculatedDiscount = calculatedDiscount + item.amount;
                        break;
                    case 5:
                        if (!activity.fullAccess && !Settings.isDiscountEnabled() && !Settings.isSurchargeEnabled()) {
                            break;
                        }
                        calculatedDiscount = calculatedDiscount - item.amount;
                        break;
                    case 3:
                        // Without full access the item is not added at all; it only raises
                        // addDocument so the user is told afterwards.
                        if (!activity.fullAccess) {
                            addDocument = add;
                            break;
                        }
                        // with full access, type 3 is added like any other document
                    default:
                        // Single-line mode adds the whole document as one line with quantity 1 and
                        // price and total both equal to item.amount.
                        if (activity.addAsSingleLine) {
                            cont = activity.order;
                            cont.addItem("", item.number, item.name, item.amount, 0, Double.valueOf(0.0D), Double.valueOf(1.0D), item.amount, "", "", 1);
                        } else {
                            invoice_id = item.number;
                            AppLog.debug(true, OrderEditor.decode((byte) (44 - View.resolveSizeAndState(0, 0, 0)), new char[]{}, AndroidCharacter.getMirror('0') + 15).intern(), "addDocItems");
                            try {
                                java.lang.String[] columns = {"catalogtableitems.shopid", "OrderedItems.shopID", "OrderedItems.alternate_name", "catalogtableitems.name", "OrderedItems.catalogid", "OrderedItems.price", "catalogtableitems.attribute", "OrderedItems.quantity", "OrderedItems.total_price", "OrderedItems.item_info"};
                                // Rows are matched by the configured retailer id and by the
                                // document number held in item.number.
                                java.lang.String[] selectionArgs = {java.lang.String.valueOf(Settings.getRetailerId()), invoice_id};

                                iitemsCursor = activity.getHostActivity().getContentResolver().query(DbContract.InvoiceItems.CONTENT_URI, columns, "Invoices.retailerid =? AND Invoices.number =? ", selectionArgs, null);

                                if (iitemsCursor != null) {
                                    if (iitemsCursor.moveToFirst()) {
                                        do {
                                            // Prefers OrderedItems.shopID (column 1) and falls
                                            // back to catalogtableitems.shopid (column 0) when it
                                            // is empty.
                                            java.lang.String shop_id = iitemsCursor.getString(1);
                                            if (AppLog.isEmpty(shop_id)) {
                                                shop_id = iitemsCursor.getString(0);
                                            }

                                            // The alternate name wins; the catalog name is used
                                            // only when it is empty.
                                            java.lang.String name = iitemsCursor.getString(iitemsCursor.getColumnIndex("alternate_name"));
                                            if (AppLog.isEmpty(name)) {
                                                name = iitemsCursor.getString(iitemsCursor.getColumnIndex("name"));
                                            }

                                            cont = activity.order;
                                            java.lang.String itemNumber = iitemsCursor.getString(iitemsCursor.getColumnIndex("catalogid"));
                                            Double price = iitemsCursor.getDouble(iitemsCursor.getColumnIndex("price"));
                                            int value = iitemsCursor.getInt(iitemsCursor.getColumnIndex("attribute"));
                                            Double quantity = iitemsCursor.getDouble(iitemsCursor.getColumnIndex("quantity"));
                                            Double totalItemPrice = iitemsCursor.getDouble(iitemsCursor.getColumnIndex("total_price"));
                                            item_id = iitemsCursor.getString(iitemsCursor.getColumnIndex("item_info"));

                                            cont.addItem(itemNumber, shop_id, name, price, value, Double.valueOf(0.0D), quantity, totalItemPrice, "", item_id, 1);

                                        } while (iitemsCursor.moveToNext());
                                    }
                                    iitemsCursor.close();
                                }
                            } catch (Exception error) {
                                // A failed query or row read is logged and the loop goes on with
                                // the next item; that item's amount is still counted below.
                                StringBuilder sb2 = new StringBuilder("Load document items exception ");
                                sb2.append(error.getMessage());
                                AppLog.error(true, OrderEditor.decode((byte) (44 - Color.green(0)), new char[]{}, 63 - Color.argb(0, 0, 0, 0)).intern(), sb2.toString());
                            }
                        }

                        // Counted in both modes, even when the item query failed or returned no
                        // rows.
                        totalItemspPrice = totalItemspPrice + item.amount;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(logDiscountInfo);
                        sb3.append(item.number);
                        sb3.append(" ");
                        logDiscountInfo = sb3.toString();
                        break;
                }
            }
            activity.order.documentNumbers = logDiscountInfo;
            cont = activity.order;
            cont.updateTotals(Double.valueOf(cont.totalAmount - totalItemspPrice), Double.valueOf(-calculatedDiscount), add);
            if (addDocument) {
                AppLog.debug(true, OrderEditor.decode((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44), new char[]{}, 63 - TextUtils.indexOf("", "")).intern(), "showInvoiceNotLoadedMsg");
                // Shown only after totals are updated, using three string resources from
                // getTextResources().
                MessageDialog errorDialog = new MessageDialog(null);
                errorDialog.show(activity.getHostActivity(), activity.getTextResources().getString(2131821425), activity.getTextResources().getString(2131821424), activity.getTextResources().getString(2131821308), null, null, 0, -1, -1, Boolean.FALSE);
            }
            // Runs last so the editor is notified once the order and its totals are final.
            activity.onItemsAdded(add);
        } catch (Exception error) {
            // Any failure in the whole pass is logged here, and onItemsAdded is then skipped.
            StringBuilder sb4 = new StringBuilder("document add exception ");
            sb4.append(error.getMessage());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            AppLog.error(true, OrderEditor.decode((byte) (45 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), new char[]{}, 62 - TextUtils.lastIndexOf("", '0')).intern(), sb4.toString());
        }
    }

    public InvoiceLoadTask(OrderEditor editor, int i) {
        activity = editor;
        index = i;
    }
}
