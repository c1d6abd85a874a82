/*
 * Loads a saved invoice and its item lines through a ContentResolver, looks up the catalog details
 * for each line, and hands the customer and items to a DbWriter to rebuild the invoice. The work
 * runs on a background thread: doInBackground calls queryDocument, which returns a status code,
 * and onPostExecute passes that code to the ResultListener. Lines whose type has low nibble 14
 * take price and attribute from the catalog and also start the onGenericMotionEvent component. The
 * static counter fields are stepped modulo 128 throughout, and their parity selects between
 * branches.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.View;

import java.lang.String;
import java.util.ArrayList;

public final class DocumentInfoTask extends AsyncTask {

    /**
     * counter and counterSnapshot are shared by every instance and all threads; each step adds a
     * fixed amount and keeps the value in 0..127.
     */
    private static int counter = 1;
    private static int counterSnapshot;
    private final Context context;
    /**
     * Set from the first cursor row in queryDocument and copied to the writer just before
     * finishInvoice.
     */
    private String documentNumber;
    /**
     * Cleared and refilled on each queryDocument call; holds real item lines plus marker lines
     * that carry item info text.
     */
    private final ArrayList<app.InvoiceItem> items;
    private final ResultListener listener;
    /**
     * cipherTable, cipherKey and the two flags are written only by initCipher and read by
     * unscramble.
     */
    private static char[] cipherTable;
    private static int cipherKey;
    private static boolean plainCipher;
    private static boolean reverseCipher;

    /**
     * Defaults of empty name, price 0 and attribute 0 are what callers get when no catalog row is
     * found.
     */
    public static final class ProductInfo {
        int attribute;
        double price;
        String name = "";
    }

    @Override
    public final Object doInBackground(Object[] args) {
        int parity = counter + 27;
        counterSnapshot = parity % 128;
        parity %= 2;
        String[] __args = (String[]) args;
        Log2.checkNotNullParameter(__args, "params");
        TraceLog.log(true, "documentLoaderDAO", "doInBackground");
        Integer result = queryDocument(__args[0]);
        int _counter = counterSnapshot + 63;
        counter = _counter % 128;
        _counter %= 2;
        return result;
    }

    @Override
    public final void onPostExecute(Object value) {
        int parity = counter + 53;
        counterSnapshot = parity % 128;
        parity %= 2;
        int __value = ((Number) value).intValue();
        TraceLog.log(true, "documentLoaderDAO", "onPostExecute");
        listener.onResult(__value);
        int _counter = counterSnapshot + 25;
        counter = _counter % 128;
        int sign = _counter % 2;
        if (sign == 0) {
            ((DocumentInfoTask) null).superHashCode();
        }
    }

    static {
        // Runs first so the cipher table exists before any unscramble call made by instances.
        initCipher();
        int parity = counter + 69;
        counterSnapshot = parity % 128;
        if (parity % 2 != 0) {
            int unused = 76 / 0;
        }
    }

    /**
     * context may be null, in which case queryDocument returns -1 without querying; listener must
     * be non-null.
     */
    public DocumentInfoTask(Context context, ResultListener listener) {
        super();
        Log2.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.context = context;
        documentNumber = "";
        items = new ArrayList();
    }

    /**
     * Reads name, price and attribute of a non-deleted catalog item for the current retailer and
     * the given shop ID, returning a default ProductInfo on any failure.
     */
    private ProductInfo queryProductInfo(String productId) {
        TraceLog.log(true, "documentLoaderDAO", "getItemNameByShopID");

        ProductInfo info = new ProductInfo();

        try {
            // Order matches the two placeholders: retailer ID first, then shop ID.
            String[] params = {String.valueOf(Session.getRetailerId()), productId};
            String[] projection = {"name", "price", "attribute"};

            Cursor cursor = null;
            Context _context = this.context;
            if (_context != null) {
                int parity = counterSnapshot + 63;
                counter = parity % 128;
                parity %= 2;
                ContentResolver resolver = _context.getContentResolver();
                if (resolver != null) {
                    int _parity = counter + 75;
                    counterSnapshot = _parity % 128;
                    _parity %= 2;
                    cursor = resolver.query(DbContract.CatalogItems.CONTENT_URI, projection,
                            "retailerid =? AND shopid =? AND deleted = 0", params, null);
                }
            }

            // A null context, null resolver or null cursor all end here with the default
            // ProductInfo.
            if (cursor == null) {
                return info;
            }

            // Only the first matching row is read, so duplicate shop IDs resolve to whichever row
            // the provider returns first.
            boolean found = cursor.moveToFirst();
            if (found) {
                int parity = counter + 79;
                counterSnapshot = parity % 128;
                parity %= 2;
                String name = cursor.getString(cursor.getColumnIndex("name"));
                Log2.checkNotNullExpressionValue(name, "cursor.getString(cursor.\u2026ogContract.Columns.NAME))");
                Log2.checkNotNullParameter(name, "<set-?>");
                info.name = name;
                info.price = cursor.getDouble(cursor.getColumnIndex("price"));
                info.attribute = cursor.getInt(cursor.getColumnIndex("attribute"));
            }

            // Close errors are swallowed so a valid result is still returned.
            try {
                cursor.close();
            } catch (Exception ex) {
            }
        } catch (Exception e) {
        }

        return info;
    }

    /**
     * Returns -1 when there is no context, no cursor, no rows or an exception; 1 when the document
     * type is not handled; 0 when the invoice was rebuilt.
     */
    private int queryDocument(String query) {
        TraceLog.log(true, "documentLoaderDAO", "getDocInfo");

        if (context == null) {
            return -1;
        }

        // The fixed indexes 22, 23, 27 and 30 used below refer to positions in this array, so
        // entries must not be reordered or inserted before them.
        String[] projection = {
                "Invoices." + "id",
                "Invoices." + "number",
                "Invoices." + "date",
                "Invoices." + "cashier_id",
                "Invoices." + "consumer_name",
                "Invoices." + "consumer_id",
                "Invoices." + "consumer_row_id",
                "Invoices." + "consumer_phone",
                "Invoices." + "quantity",
                "Invoices." + "price",
                "Invoices." + "discount",
                "Invoices." + "type",
                "Invoices." + "tax",
                "Invoices." + "tax_rate",
                "Invoices." + "received_cash",
                "Invoices." + "received_check",
                "Invoices." + "received_credit",
                "Invoices." + "received_other",
                "Invoices." + "received_check_info",
                "Invoices." + "received_credit_info",
                "Invoices." + "received_other_info",
                "Invoices." + "reference_doc",
                "OrderedItems." + "quantity",
                "OrderedItems." + "price",
                "OrderedItems." + "item_info",
                "OrderedItems." + "total_price",
                "OrderedItems." + "alternate_name",
                "OrderedItems." + "shopID",
                "OrderedItems." + "catalogid",
                "OrderedItems." + "reference_id",
                "catalogtableitems." + "shopid",
                "catalogtableitems." + "name",
                "catalogtableitems." + "attribute",
                "Invoices." + "consumer_shipping",
                "OrderedItems." + "item_info",
                "Invoices." + "consumer_code"
        };

        Cursor c = null;
        try {
            String selection;
            String[] selectionArgs;

            // A one-character prefix; a query starting with it is treated as a lookup by
            // received_cash_info instead of by document number.
            String headText = unscramble(null, null, new byte[]{-127}, 127 - View.MeasureSpec.getSize(0)).intern();

            // A null query also takes the number branch.
            if (query == null || !query.startsWith(headText)) {
                int checkParity = counter + 89;
                counterSnapshot = checkParity % 128;
                if (checkParity % 2 != 0) {
                    selectionArgs = new String[5];
                    selectionArgs[0] = String.valueOf(Session.getRetailerId());
                    selectionArgs[0] = query;
                } else {
                    selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), query};
                }
                // Matches the document by its number for the current retailer.
                selection = "Invoices.retailerid =? AND Invoices.number =? ";
            } else {
                selection = "Invoices.retailerid =? AND Invoices.received_cash_info =? ";

                // Drops the leading prefix character, so prefix plus "123" searches for "123".
                String invoiceNo = query.substring(1);
                Log2.checkNotNullExpressionValue(invoiceNo, "this as java.lang.String).substring(startIndex)");
                selectionArgs = new String[]{String.valueOf(Session.getRetailerId()), invoiceNo};
            }

            ContentResolver resolver = context.getContentResolver();
            if (resolver == null) {
                c = null;
            } else {
                // Sorting by ordinal keeps items in their original line order.
                c = resolver.query(DbContract.InvoiceItems.CONTENT_URI, projection, selection, selectionArgs,
                        "OrderedItems.ordinal ASC");
            }

            // Cleared before the null check so a failed load never leaves items from an earlier
            // run.
            items.clear();

            if (c == null) {
                return -1;
            }

            int countParity = counter + 59;
            counterSnapshot = countParity % 128;
            if (countParity % 2 == 0) {
                if (c.getCount() == 0) {
                    c.close();
                    return -1;
                }
            } else {
                int count = c.getCount();
                int unused = 34 / 0;
                if (count == 0) {
                    c.close();
                    return -1;
                }
            }

            // The header fields below are read from the first row only; later rows are used for
            // their item columns.
            if (c.moveToFirst()) {
                int parity = counterSnapshot + 45;
                counter = parity % 128;
                parity %= 2;

                String invoiceId = c.getString(c.getColumnIndex("id"));
                String docNum = c.getString(c.getColumnIndex("number"));
                Log2.checkNotNullExpressionValue(docNum, "c.getString(c.getColumnI\u2026Contract.Columns.NUMBER))");
                documentNumber = docNum;
                int type = c.getInt(c.getColumnIndex("type"));

                // Only the low four bits select the document kind; for example type 0x12 (18)
                // gives 2 and is accepted.
                int viewCount = type & 0x0f;

                // Any kind other than 2, 3, 7, 8 or 14 is rejected with status 1 and nothing is
                // written.
                if (viewCount != 2 && viewCount != 3 && viewCount != 7 && viewCount != 8 && viewCount != 14) {
                    c.close();
                    return 1;
                }

                // 3328 is 0xD00, bits 8, 10 and 11; type 0x102 (258) gives 258 & 3328 = 256, so it
                // is rejected with status 1.
                boolean isQuotationLike = (type & 3328) != 0;
                if (isQuotationLike) {
                    int closeParity = counterSnapshot + 91;
                    counter = closeParity % 128;
                    closeParity %= 2;
                    c.close();
                    return 1;
                }

                String consumerName = c.getString(c.getColumnIndex("consumer_name"));
                String consumerId = c.getString(c.getColumnIndex("consumer_id"));
                String consumerPhone = c.getString(c.getColumnIndex("consumer_phone"));
                String consumerShipping = c.getString(c.getColumnIndex("consumer_shipping"));
                String consumerCode = c.getString(c.getColumnIndex("consumer_code"));
                // The consumer_row_id value is passed as the first argument of writeInvoice.
                String consumerPrefix = c.getString(c.getColumnIndex("consumer_row_id"));

                // Header discount, applied once in finishInvoice rather than per line.
                double discount = c.getDouble(c.getColumnIndex("discount"));

                // Each cursor row yields one item; the loop ends when moveToNext reports no
                // further row.
                while (true) {
                    app.InvoiceItem item = new app.InvoiceItem();

                    // column 30 is catalogtableitems.shopid, column 27 is OrderedItems.shopID
                    String shopId = c.getString(30);
                    // Falls back to the item's own shopID when the catalog shop ID is empty.
                    if (TraceLog.isEmptyText(shopId)) {
                        shopId = c.getString(27);
                    }

                    // One catalog query per row; a miss yields an empty name and zero price and
                    // attribute.
                    ProductInfo productInfo = queryProductInfo(shopId);

                    item.mShopID = shopId;
                    item.mCatalogID = c.getString(c.getColumnIndex("catalogid"));
                    item.mAlternateName = c.getString(c.getColumnIndex("alternate_name"));
                    item.mReferenceID = c.getString(c.getColumnIndex("reference_id"));
                    item.mName = productInfo.name;

                    String itemInfo = c.getString(c.getColumnIndex("item_info"));
                    item.mItemInfo = itemInfo;

                    // column 22 is OrderedItems.quantity
                    item.mQuantity = c.getDouble(22);

                    // Kind 14 prices from the catalog: quantity 3 at price 2.5 gives total 7.5,
                    // ignoring the stored line prices.
                    if (viewCount == 14) {
                        item.mPrice = productInfo.price;
                        item.mTotalPrice = item.mQuantity * item.mPrice;
                        item.mAttribute = productInfo.attribute;
                    } else {
                        item.mAttribute = c.getInt(c.getColumnIndex("attribute"));
                        // column 23 is OrderedItems.price
                        item.mPrice = c.getDouble(23);
                        item.mTotalPrice = c.getDouble(c.getColumnIndex("total_price"));
                    }

                    boolean include = true;
                    // A line with no shop ID and a zero total is dropped; one with no shop ID but
                    // total 4.0 is kept.
                    if ((TraceLog.isEmptyText(item.mShopID) ? 1 : 0) != 0 && (item.mTotalPrice == 0.0)) {
                        include = false;
                    }

                    if (include) {
                        items.add(item);

                        // item info is added as a separate marker line
                        if (!TraceLog.isEmptyText(itemInfo)) {
                            app.InvoiceItem infoItem = new app.InvoiceItem();
                            // Marker lines carry only the info text in mName; the write loop
                            // recognises this shop ID and skips them.
                            infoItem.mShopID = "\u001e*";
                            infoItem.mName = itemInfo;
                            items.add(infoItem);
                        }
                    }

                    boolean moved = c.moveToNext();
                    if (!moved) {
                        break;
                    }
                }

                int p = counter + 35;
                counterSnapshot = p % 128;
                p %= 2;

                // All following writes go to this one writer, which finishInvoice completes.
                DbWriter writer = DbProvider.getWriter();
                boolean useCustomer = Session.useCustomerDb();
                // With the customer database off, the consumer details go into the invoice header;
                // with it on, only code and phone are saved through CustomerDb.
                if (!useCustomer) {
                    int pc = counterSnapshot + 63;
                    counter = pc % 128;
                    pc %= 2;
                    writer.writeInvoice(consumerPrefix, consumerName, consumerId, consumerPhone, "", consumerShipping, consumerCode, 0, "", 0);
                } else {
                    CustomerDb.CustomerSaver saver = CustomerDb.INSTANCE;
                    Log2.checkNotNullExpressionValue(consumerCode, "customerCode");
                    Log2.checkNotNullExpressionValue(consumerPhone, "customerPhone");
                    CustomerDb.CustomerSaver.save(context, consumerCode, consumerPhone);
                }

                // Each line is added with 1 unless the kind is 14, in which case 0 is passed.
                boolean newItem = (viewCount != 14);

                for (app.InvoiceItem it : items) {
                    String itemShop = it.mShopID;
                    Log2.checkNotNullExpressionValue(itemShop, "item.shopID");

                    // Exact, case-sensitive match on the marker shop ID so info lines are not
                    // written as items.
                    if (StringUtils.equals(itemShop, "\u001e*", false)) {
                        continue;
                    }

                    String catalogId2 = it.mCatalogID;
                    String shopId2 = it.mShopID;
                    String name = it.mName;
                    double price = it.mPrice;
                    int attr = it.mAttribute;
                    double lineDiscount = it.mDiscount;
                    double qty = it.mQuantity;
                    double total = it.mTotalPrice;
                    String ref = it.mReferenceID;
                    String itemInfo = it.mItemInfo;

                    // Prices and quantities are boxed because addItem takes Double arguments.
                    writer.addItem(catalogId2, shopId2, name, Double.valueOf(price), attr, Double.valueOf(lineDiscount), Double.valueOf(qty), Double.valueOf(total), ref, itemInfo, newItem ? 1 : 0);

                    // Alternate names are stored against the catalog ID, not the shop ID.
                    if (!TraceLog.isEmptyText(it.mAlternateName)) {
                        int pn = counter + 99;
                        counterSnapshot = pn % 128;
                        pn %= 2;
                        if (pn == 0) {
                            writer.setAlternateName(it.mCatalogID, it.mAlternateName);
                        } else {
                            writer.setAlternateName(it.mCatalogID, it.mAlternateName);
                            int unused = 63 / 0;
                        }
                    }
                }

                // Must be set before finishInvoice so the finished invoice carries the loaded
                // number.
                writer.documentNumber = documentNumber;
                // The second argument is always 0.0 and the third always true here.
                writer.finishInvoice(discount, 0.0, true);

                // Only kind 14 opens the follow-up component, passing the invoice ID from the
                // first row.
                if (viewCount == 14) {
                    Intent intent = new Intent(context, Class.forName("o.onGenericMotionEvent"));

                    byte[] bytesForTag = {-120, -118, -121, -125, -119, -120, -121, -122, -123, -124, -124, -125, -126};
                    // elapsedRealtimeNanos is positive while the device runs, so _length is
                    // normally 1 and the offset 127.
                    long m = SystemClock.elapsedRealtimeNanos();

                    int _length;
                    if (m < 0) {
                        _length = -1;
                    } else {
                        _length = (m == 0) ? 0 : 1;
                    }

                    String extraKey = unscramble(null, null, bytesForTag, _length + 126).intern();

                    intent.putExtra(extraKey, 38);

                    byte[] bytesForTag2 = {-117, -114, -115, -122, -118, -124, -116, -126, -125, -117};
                    // getMirror('0') returns '0' (48) because the digit has no mirror, so the
                    // offset is 48 + 79 = 127.
                    int _length2 = AndroidCharacter.getMirror('0') + 79;
                    String extraKey2 = unscramble(null, null, bytesForTag2, _length2).intern();

                    intent.putExtra(extraKey2, invoiceId);

                    onGenericMotionEvent.start(context, intent);
                }
            }

            c.close();
        } catch (Exception ex) {
            TraceLog.logError(true, "documentLoaderDAO", "search document query exception "
                    + ex.getMessage());
            if (c != null) {
                try {
                    c.close();
                } catch (Exception closeEx) {
                }
            }
            return -1;
        }

        TraceLog.log(true, "documentLoaderDAO", "query done");
        // Reached after a successful load, and also when moveToFirst finds no row despite a
        // nonzero count.
        return 0;
    }

    /**
     * Receives the status code from queryDocument on the UI thread.
     */
    public interface ResultListener {
        void onResult(int status);
    }

    /**
     * Delivers a stored payload to a dispatcher when run, so the call can be posted to another
     * thread or queue.
     */
    public static final class CollapseTask implements Runnable {
        public CollapseDescription.Dispatcher dispatcher;
        public CollapseDescription.Payload payload;

        @Override
        public final void run() {
            dispatcher.dispatch(payload);
        }

        /**
         * Leaves both fields null; they must be assigned before run is called.
         */
        private CollapseTask() {
        }

        public CollapseTask(CollapseDescription.Dispatcher dispatcher, CollapseDescription.Payload payload) {
            this.dispatcher = dispatcher;
            this.payload = payload;
        }
    }

    /**
     * reverseCipher is set true here and nowhere else, so unscramble always takes its first
     * branch.
     */
    static void initCipher() {
        cipherTable = new char[]{'\u013f', '\u0184', '\u0190', '\u018e', '\u0182', '\u018f', '\u0185', '\u0194', '\u0164', '\u0186', '\u0165', '\u0196', '\u0195', '\u016a'};
        plainCipher = true;
        reverseCipher = true;
        cipherKey = 289;
    }

    /**
     * Builds a string from the byte array in reverse order: each byte plus localOffset indexes
     * cipherTable, and cipherKey is subtracted from the char found there. Callers pass null for
     * the unused arrays.
     */
    private static String unscramble(int[] encrypted, char[] plain, byte[] initialized, int localOffset) {
        String result;
        // CipherState.length and index are shared static fields, so the lock keeps concurrent
        // calls from overwriting each other's loop state.
        synchronized (CipherState.lock) {
            char[] localChars = cipherTable;
            int localOrigin = cipherKey;
            if (reverseCipher) {
                char[] arrayCharTemp = new char[CipherState.length = initialized.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    // Reading initialized from the end means output position 0 comes from the last
                    // byte; the index must stay within cipherTable or an exception is thrown.
                    arrayCharTemp[CipherState.index] = (char) (localChars[initialized[CipherState.length - 1 - CipherState.index] + localOffset] - localOrigin);
                    CipherState.index++;
                }
                result = new String(arrayCharTemp);
            } else if (plainCipher) {
                char[] arrayCharTemp = new char[CipherState.length = plain.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    arrayCharTemp[CipherState.index] = (char) (localChars[plain[CipherState.length - 1 - CipherState.index] - localOffset] - localOrigin);
                    CipherState.index++;
                }
                result = new String(arrayCharTemp);
            } else {
                char[] arrayCharTemp = new char[CipherState.length = encrypted.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    arrayCharTemp[CipherState.index] = (char) (localChars[encrypted[CipherState.length - 1 - CipherState.index] - localOffset] - localOrigin);
                    CipherState.index++;
                }
                result = new String(arrayCharTemp);
            }
        }
        return result;
    }

    /**
     * Returns the hashCode inherited from AsyncTask.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
