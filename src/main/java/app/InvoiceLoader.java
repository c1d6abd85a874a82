/*
 * Loads one stored invoice, with its ordered-item rows, through the content resolver into public
 * fields and the items list, then copies that state into a CurrentOrder store. loadInvoiceInfo
 * fills the header fields and items, looks up the customer email and sums amounts received on
 * related invoices. saveDocument later pushes the loaded state into store in one of two ways:
 * plain items with a header and due amount, or price-adjusted rows tied to a source document. Both
 * static methods expect context and invoiceNumber to be set first, and saveDocument also expects
 * store and listener, which SaveTask assigns.
 */
package app;
import o.CatalogContract;
import o.CurrentOrder;
import o.Session;
import o.DecoderState;
import o.LogUtil;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;

public class InvoiceLoader {
    /**
     * Multiplied by the character index and XORed into every output character by decodeString; the
     * long result is cut to its low 16 bits by the casts there.
     */
    private static long stringKey = 1149317133895905638L;
    /**
     * Source characters read by decodeString, starting at its offset argument.
     */
    private static char[] encodedChars = {};

    /**
     * Filled by loadInvoiceInfo in ordinal order and cleared at its start; SaveTask.run loads only
     * while this list is empty.
     */
    public final ArrayList<InvoiceItem> items;
    /**
     * Key for every invoice query; a caller must set it before loadInvoiceInfo, which then
     * overwrites it with the number read from the first row.
     */
    public String invoiceNumber;
    public String consumerCode;
    public String consumerId;
    public String consumerPhone;
    public String consumerName;
    public String consumerShipping;
    String cashierId;
    public Context context;
    public String customerEmail;
    Double discount;
    public String consumerRowId;
    /**
     * Set by the caller and distinct from type; 0xc drops the discount, rounds item quantities and
     * totals, and makes sumReceived use this invoice's own number.
     */
    public int invoiceType;
    /**
     * Read from the stored invoice row; saveDocument ORs it with 0x100 for the current order type.
     */
    int type;
    /**
     * Passed to sumReceived, which treats it as invoice numbers separated by single spaces.
     */
    String referenceDoc;
    CurrentOrder store;
    CurrentOrder.Listener listener;
    public Double totalPrice;
    Double receivedTotal;

    public InvoiceLoader() {
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive action-key timeout gives length 42, zero gives 43.
        int length = 43 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // the decoded string is interned but not kept
        decodeString(length, offset, (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))).intern();
        // Starts empty, so loading before a caller assigns it queries for invoice number "".
        invoiceNumber = "";
        this.listener = null;
        // Stays 0.0 until loadInvoiceInfo stores the result of sumReceived.
        receivedTotal = 0.0;
        items = new ArrayList<>();
    }

    /**
     * Returns the email of the first Consumers row for the current retailer with this row id; an
     * empty rowId, a null cursor, no matching row or an exception while reading gives "".
     */
    final String findCustomerEmail(String rowId) {
        float origin = PointF.length(0.0F, 0.0F);
        LogUtil.log(true, decodeString(42 - (ViewConfiguration.getDoubleTapTimeout() >> 16), ViewConfiguration.getJumpTapTimeout() >> 16, (char) (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1)).intern(), "getCustomerMail");
        if (LogUtil.isEmpty(rowId)) {
            return "";
        }
        String str = "";
        // Both the retailer id from Session and the row id must match.
        Cursor cursor = this.context.getContentResolver().query(CatalogContract.Consumers.CONTENT_URI, new String[]{"id", "email"}, "retailerid =? AND id =? ", new String[]{String.valueOf(Session.getRetailerId()), rowId}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex("email"));
                }
                cursor.close();
            } catch (Exception e) {
                LogUtil.logError(true, decodeString(42 - TextUtils.indexOf("", "", 0), Color.argb(0, 0, 0, 0), (char) (ViewConfiguration.getTouchSlop() >> 8)).intern(), "phone search exception " + e.getMessage());
            }
        }
        return str;
    }

    /**
     * Looks up a catalog item name by shop id for the current retailer; a null cursor, no row or a
     * query exception gives "", and a failed close still returns the name already read.
     */
    final String findItemName(String s) {
        String str = "";
        LogUtil.log(true, decodeString(TextUtils.indexOf("", "", 0) + 42, KeyEvent.getMaxKeyCode() >> 16, (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern(), "getItemNameByShopID");
        Cursor query;
        try {
            query = this.context.getContentResolver().query(CatalogContract.CatalogTableItems.CONTENT_URI, new String[]{"id", "name"}, "retailerid =? AND shopid =? ", new String[]{String.valueOf(Session.getRetailerId()), s}, null);
            if (query == null) {
                return str;
            }
            if (query.moveToFirst()) {
                str = query.getString(query.getColumnIndex("name"));
            }
        } catch (Exception e) {
            return str;
        }
        try {
            query.close();
        } catch (Exception e) {
            // a failed close does not change the result
        }
        return str;
    }

    /**
     * Splits s on single spaces and, for each invoice number, reads the type and the four received
     * columns of the matching invoice. Rows whose type has low nibble 4 add their received
     * amounts; low nibble 5 subtracts them, but only when invoiceType is 0xc; any other type is
     * ignored. Example: "A B", with A of type 0x14 holding cash 10 and check 5, and B of type 0x05
     * holding cash 3, under invoiceType 0xc gives 15 - 3 = 12.
     */
    final Double sumReceived(String s) {
        LogUtil.log(true, decodeString(View.MeasureSpec.getSize(0) + 42, Drawable.resolveOpacity(0, 0), (char) Color.blue(0)).intern(), "getPreviouslyPaidReference");
        if (LogUtil.isEmpty(s)) {
            return 0.0;
        }
        Double valueOf = 0.0;
        // Consecutive spaces produce empty tokens, each queried as number "".
        String[] split = s.split(" ");
        String[] strArr = new String[]{"Invoices.type", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other"};
        for (String str : split) {
            String[] strArr2 = new String[]{String.valueOf(Session.getRetailerId()), str};
            Cursor query = this.context.getContentResolver().query(CatalogContract.Invoices.CONTENT_URI, strArr, "Invoices.retailerid =? AND Invoices.number =?", strArr2, null);
            if (query != null) {
                if (query.moveToFirst()) {
                    int i = query.getInt(query.getColumnIndex("type"));
                    // Only the low four bits of the type pick the case.
                    switch (i & 0xF) {
                        case 0x5:
                            if (this.invoiceType == 0xc) {
                                valueOf = Double.valueOf((((((valueOf.doubleValue() - query.getDouble(query.getColumnIndex("received_cash"))) - query.getDouble(query.getColumnIndex("received_check"))) - query.getDouble(query.getColumnIndex("received_credit"))) - query.getDouble(query.getColumnIndex("received_other")))));
                            }
                            break;
                        case 0x4:
                            valueOf = Double.valueOf((((((valueOf.doubleValue() + query.getDouble(query.getColumnIndex("received_cash"))) + query.getDouble(query.getColumnIndex("received_check"))) + query.getDouble(query.getColumnIndex("received_credit"))) + query.getDouble(query.getColumnIndex("received_other")))));
                            break;
                        default:
                            break;
                    }
                }
                query.close();
            }
        }
        return valueOf;
    }

    /**
     * Reads the invoice named by loader.invoiceNumber into the loader: header fields from the
     * first row, then one InvoiceItem per ordered-item row. It then fills customerEmail and
     * receivedTotal through findCustomerEmail and sumReceived. An exception anywhere is only
     * logged, and fields assigned before it keep their values.
     */
    static void loadInvoiceInfo(InvoiceLoader loader) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LogUtil.log(true, decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41, View.MeasureSpec.getSize(0), (char) (MotionEvent.axisFromString("") + 1)).intern(), "getInvoiceInfo");
        Boolean valueOf = Boolean.FALSE;
        String[] strArr = new String[]{"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.cashier_id", "Invoices.consumer_name", "Invoices.consumer_id", "Invoices.consumer_row_id", "Invoices.consumer_phone", "Invoices.quantity", "Invoices.price", "Invoices.discount", "Invoices.type", "Invoices.tax", "Invoices.tax_rate", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other", "Invoices.received_check_info", "Invoices.received_credit_info", "Invoices.received_other_info", "Invoices.reference_doc", "OrderedItems.quantity", "OrderedItems.price", "OrderedItems.total_price", "OrderedItems.alternate_name", "OrderedItems.shopID", "OrderedItems.catalogid", "OrderedItems.reference_id", "catalogtableitems.shopid", "catalogtableitems.name", "catalogtableitems.attribute", "OrderedItems.item_info", "Invoices.consumer_code", "Invoices.consumer_shipping"};
        String[] strArr2 = new String[]{String.valueOf(Session.getRetailerId()), loader.invoiceNumber};
        // Joined rows of the invoice and its ordered items, sorted by ordinal so items keep their
        // stored order.
        Cursor query = loader.context.getContentResolver().query(CatalogContract.OrderedItems.CONTENT_URI, strArr, "Invoices.retailerid =? AND Invoices.number =? ", strArr2, "OrderedItems.ordinal ASC");
        // Cleared before reading, so a reload does not duplicate items.
        loader.items.clear();
        try {
            if (query == null) {
                // With a null cursor the user gets a toast and items stay empty.
                LogUtil.toast(loader.context, 2131821664, 0);
                return;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            LogUtil.log(true, decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41, fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, (char) View.MeasureSpec.getSize(0)).intern(), "getInvoiceInfo count " + query.getCount());
            if (query.getCount() == 0) {
                // no item rows: read the invoice header alone
                valueOf = Boolean.TRUE;
                query.close();
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                float maxVolume1 = AudioTrack.getMaxVolume();
                LogUtil.log(true, decodeString(41 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), 1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1), (char) TextUtils.indexOf("", "", 0, 0)).intern(), "getDocSummery");
                // The first 22 columns match the joined projection, so index 9 is still
                // Invoices.price.
                query = loader.context.getContentResolver().query(CatalogContract.Invoices.CONTENT_URI, new String[]{"Invoices.id", "Invoices.number", "Invoices.date", "Invoices.cashier_id", "Invoices.consumer_name", "Invoices.consumer_id", "Invoices.consumer_row_id", "Invoices.consumer_phone", "Invoices.quantity", "Invoices.price", "Invoices.discount", "Invoices.type", "Invoices.tax", "Invoices.tax_rate", "Invoices.received_cash", "Invoices.received_check", "Invoices.received_credit", "Invoices.received_other", "Invoices.received_check_info", "Invoices.received_credit_info", "Invoices.received_other_info", "Invoices.reference_doc", "Invoices.consumer_code", "Invoices.consumer_shipping"}, "Invoices.retailerid =? AND Invoices.number =? ", new String[]{String.valueOf(Session.getRetailerId()), loader.invoiceNumber}, null);
            }
            if (query.moveToFirst()) {
                loader.invoiceNumber = query.getString(query.getColumnIndex("number"));
                loader.type = query.getInt(query.getColumnIndex("type"));
                loader.cashierId = query.getString(query.getColumnIndex("cashier_id"));
                loader.consumerName = query.getString(query.getColumnIndex("consumer_name"));
                loader.consumerId = query.getString(query.getColumnIndex("consumer_id"));
                loader.consumerPhone = query.getString(query.getColumnIndex("consumer_phone"));
                loader.consumerRowId = query.getString(query.getColumnIndex("consumer_row_id"));
                loader.consumerCode = query.getString(query.getColumnIndex("consumer_code"));
                loader.consumerShipping = query.getString(query.getColumnIndex("consumer_shipping"));
                loader.referenceDoc = query.getString(query.getColumnIndex("reference_doc"));
                // For types other than 0xc, totalPrice is Invoices.price minus discount, e.g.
                // price 100 and discount 10 give 90; for 0xc, totalPrice keeps its earlier value.
                if (loader.invoiceType != 0xc) {
                    loader.discount = Double.valueOf(query.getDouble(query.getColumnIndex("discount")));
                    loader.totalPrice = Double.valueOf(query.getDouble(0x9) - loader.discount.doubleValue());
                    query.getDouble(query.getColumnIndex("tax"));
                } else {
                    loader.discount = Double.valueOf(0.0);
                }
                if (!valueOf.booleanValue()) {
                    do {
                        String string;
                        InvoiceItem item = new InvoiceItem();
                        // Index 29 is catalogtableitems.shopid, with 26 (OrderedItems.shopID) as
                        // the fallback. Positional indexes here and below select OrderedItems
                        // columns, since names like quantity and price occur under both tables in
                        // the projection.
                        String shopId = query.getString(0x1d);
                        if (LogUtil.isEmpty(shopId)) {
                            shopId = query.getString(26);
                        }
                        item.mCatalogID = query.getString(query.getColumnIndex("catalogid"));
                        item.mShopID = shopId;
                        // The name falls back from the alternate name to the catalog name, and
                        // then to a findItemName query by shop id, which costs one extra query per
                        // such item.
                        String string2 = query.getString(query.getColumnIndex("alternate_name"));
                        if (LogUtil.isEmpty(string2)) {
                            string2 = query.getString(query.getColumnIndex("name"));
                        }
                        item.mReferenceID = query.getString(query.getColumnIndex("reference_id"));
                        if (LogUtil.isEmpty(string2)) {
                            string = loader.findItemName(shopId);
                        } else {
                            string = string2;
                        }
                        item.mName = string;
                        item.mAttribute = query.getInt(query.getColumnIndex("attribute"));
                        // Index 23 is OrderedItems.price and index 22 is OrderedItems.quantity.
                        item.mPrice = query.getDouble(0x17);
                        // Type 0xc stores quantity and total after LogUtil.round.
                        if (loader.invoiceType == 0xc) {
                            item.mQuantity = LogUtil.round(query.getDouble(0x16));
                            item.mTotalPrice = LogUtil.round(query.getDouble(query.getColumnIndex("total_price")));
                        } else {
                            item.mQuantity = query.getDouble(0x16);
                            item.mTotalPrice = query.getDouble(query.getColumnIndex("total_price"));
                        }
                        item.mItemInfo = query.getString(query.getColumnIndex("item_info"));
                        loader.items.add(item);
                    } while (query.moveToNext());
                }
            }
            query.close();
            // The email lookup runs only when the invoice has a consumer row id.
            if (!LogUtil.isEmpty(loader.consumerRowId)) {
                loader.customerEmail = loader.findCustomerEmail(loader.consumerRowId);
            }
            // Other types sum receipts on the invoices listed in reference_doc; type 0xc sums
            // receipts on its own number.
            if (loader.invoiceType != 0xc) {
                loader.receivedTotal = loader.sumReceived(loader.referenceDoc);
            } else {
                loader.receivedTotal = loader.sumReceived(loader.invoiceNumber);
            }
        } catch (Exception e) {
            StringBuilder append = new StringBuilder().append("search query exception ");
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            LogUtil.logError(true, decodeString(43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), -1 - TextUtils.indexOf("", '0', 0, 0), (char) KeyEvent.normalizeMetaState(0)).intern(), append.append(e.getMessage()).toString());
        }
    }

    /**
     * Called from SaveTask.onChanged once the store exists. Invoice types whose low nibble is not
     * 5, other than 0x106 and 0x103, copy items unchanged and set header and due amount. The
     * remaining types fold referencing and prefixed items into the others, scale prices by the
     * discount factor and record this invoice as the source document.
     */
    static void saveDocument(InvoiceLoader loader) {
        Boolean confirmed = Boolean.TRUE;
        LogUtil.log(true, decodeString(42 - Color.argb(0, 0, 0, 0), -1 - android.os.Process.getGidForName(""), (char) View.getDefaultSize(0, 0)).intern(), "loadNewDocument");
        Double valueOf = 0.0;
        try {
            loader.store.register(loader.listener);
            String str = loader.store.filterShopId;
            // discount is null when no header row was read; 0.0 keeps the arithmetic below valid.
            if (loader.discount == null) {
                loader.discount = valueOf;
            }
            int invoiceType = loader.invoiceType;
            if ((invoiceType & 0xF) != 0x5 && invoiceType != 0x106 && invoiceType != 0x103) {
                for (InvoiceItem invoiceItem3 : loader.items) {
                    loader.store.addItem(invoiceItem3.mCatalogID, invoiceItem3.mShopID, invoiceItem3.mName, Double.valueOf(invoiceItem3.mPrice), invoiceItem3.mAttribute, Double.valueOf(invoiceItem3.mDiscount), Double.valueOf(invoiceItem3.mQuantity), Double.valueOf(invoiceItem3.mTotalPrice), invoiceItem3.mReferenceID, invoiceItem3.mItemInfo, 0x1);
                }
                // Appends this invoice number to the store's space-separated ids, e.g. "A" becomes
                // "A B".
                String str6 = loader.store.ids;
                if (LogUtil.isEmpty(str6)) {
                    loader.store.ids = loader.invoiceNumber;
                } else {
                    loader.store.ids = new StringBuilder().append(str6).append(" ").append(loader.invoiceNumber).toString();
                }
                loader.store.saveHeader(loader.consumerRowId, loader.consumerName, loader.consumerId, loader.consumerPhone, loader.customerEmail, loader.consumerShipping, loader.consumerCode);
                // For 0xc the due amount is receivedTotal minus discount, with 0.0 as the second
                // amount; other types pass discount and receivedTotal as they are.
                if (loader.invoiceType == 0xc) {
                    loader.store.setDueAmount(Double.valueOf(loader.receivedTotal.doubleValue() - loader.discount.doubleValue()), valueOf, confirmed);
                    return;
                }
                loader.store.setDueAmount(loader.discount, loader.receivedTotal, confirmed);
                return;
            }
            // From here on the items are rebuilt as adjusted rows.
            CurrentOrder.setCurrentType(loader.type | 0x100);
            // The copy lets items be removed without touching loader.items, but the InvoiceItem
            // objects are shared, so price changes below also alter loader.items.
            ArrayList<InvoiceItem> arrayList = new ArrayList<>(loader.items);
            Iterator<InvoiceItem> it = arrayList.iterator();
            // Running sum of the rounded totals of the prefixed items that are removed.
            Double valueOf2 = valueOf;
            while (it.hasNext()) {
                InvoiceItem invoiceItem = it.next();
                if (LogUtil.isEmpty(invoiceItem.mReferenceID)) {
                    // unreferenced items under the store's shop id prefix are taken out and their totals summed
                    if (invoiceItem.mShopID.startsWith(str)) {
                        valueOf2 = Double.valueOf(valueOf2.doubleValue() + LogUtil.round(invoiceItem.mTotalPrice));
                        it.remove();
                    }
                    continue;
                }
                // a referencing item is spread over the items whose catalog id it references, then taken out
                double mTotalPrice = invoiceItem.mTotalPrice;
                Double referencedTotal = valueOf;
                for (InvoiceItem referenced : arrayList) {
                    if (LogUtil.stringsEqual(invoiceItem.mReferenceID, referenced.mCatalogID)) {
                        // Sums each referenced item's price times the referencing item's quantity.
                        referencedTotal = Double.valueOf(referencedTotal.doubleValue() + referenced.mPrice * invoiceItem.mQuantity);
                    }
                }
                // Fraction of that base which the referencing total covers. Example: a referencing
                // total of 5 with quantity 1 against a referenced item with price 20 and quantity
                // 2 gives a base of 20 and a share of 0.25.
                double share = LogUtil.round(mTotalPrice / referencedTotal.doubleValue());
                for (InvoiceItem referenced : arrayList) {
                    if (LogUtil.stringsEqual(invoiceItem.mReferenceID, referenced.mCatalogID)) {
                        // The referenced units bear the share while the remaining units keep full
                        // price; in the example, 20*0.75*1 + 20*(2-1) = 35, so the new price is
                        // 17.5.
                        double adjustedTotal = referenced.mPrice * (1.0 - share) * invoiceItem.mQuantity + referenced.mPrice * (referenced.mQuantity - invoiceItem.mQuantity);
                        referenced.mPrice = adjustedTotal / referenced.mQuantity;
                        referenced.mTotalPrice = adjustedTotal;
                    }
                }
                it.remove();
            }
            // Scale factor 1 - (discount + removed) / (totalPrice + discount + removed). Since
            // totalPrice is price minus discount, the denominator is price plus removed; with
            // price 100, discount 10 and nothing removed, the factor is 0.9.
            double doubleValue2 = 1.0 - ((loader.discount.doubleValue() + valueOf2.doubleValue()) / ((loader.totalPrice.doubleValue() + loader.discount.doubleValue()) + valueOf2.doubleValue()));
            for (InvoiceItem invoiceItem2 : arrayList) {
                CurrentOrder documentStore = loader.store;
                String str2 = invoiceItem2.mCatalogID;
                String str3 = invoiceItem2.mShopID;
                String str4 = invoiceItem2.mName;
                // Price and total are scaled by that factor while quantity stays unchanged.
                double d = invoiceItem2.mPrice * doubleValue2;
                double d2 = invoiceItem2.mQuantity;
                double d3 = invoiceItem2.mTotalPrice * doubleValue2;
                int i = invoiceItem2.mAttribute;
                String str5 = invoiceItem2.mReferenceID;
                documentStore.addRow(str2, str3, str4, Double.valueOf(d), Double.valueOf(d2), Double.valueOf(d3), i, str5);
            }
            loader.store.setSourceDocument(loader.totalPrice, loader.consumerName, loader.consumerId, loader.consumerRowId, loader.invoiceNumber, loader.consumerCode);
            loader.store.setCashier(loader.cashierId);
        } catch (Exception e) {
            StringBuilder append = new StringBuilder().append("updateDocument exception ");
            int length = TextUtils.indexOf("", '0', 0, 0) + 43;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            LogUtil.logError(true, decodeString(length, fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), append.append(e.getMessage()).toString());
        }
    }

    // decodes an obfuscated string from encodedChars
    public static String decodeString(int length, int offset, char key) {
        String result;
        // The shared DecoderState.index counter serves as the loop index, so callers are
        // serialized on DecoderState.lock.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Each output character is the source character at index + offset XORed with index
                // * stringKey and with key, keeping the low 16 bits.
                chars[DecoderState.index] = (char) (int) (encodedChars[DecoderState.index + offset] ^ DecoderState.index * stringKey ^ key);
                DecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
