/*
 * Answers read-only SQL queries over the catalog database for other components through content
 * URIs. The static block registers each path under two authorities, a decoded one and
 * DbContract.AUTHORITY, mapping it to an integer code. query turns that code into a table or join,
 * an optional row filter and an optional GROUP BY/HAVING, then runs it through the DatabaseHelper
 * that onCreate stores in the static dbHelper. getType sorts the same codes into single-row and
 * multi-row MIME types, and every write method throws.
 */
package o;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CatalogProvider extends ContentProvider {
    /**
     * Codes that uriMatcher returns for the registered paths, and on which query and getType
     * switch. Any unregistered URI gives UriMatcher.NO_MATCH (-1).
     */
    private static final int SHOPID = 1;
    private static final int CATALOG_ITEMS = 2;
    private static final int ADD_ITEM = 3;
    private static final int DEPARTMENT = 11;
    private static final int SUB_DEPARTMENT = 12;
    private static final int PROVIDERS = 13;
    private static final int DUPLICATES = 14;
    private static final int CATALOG_INVENTORY = 15;
    private static final int SALES_RULES = 20;
    private static final int SALES_ITEMS = 21;
    private static final int ITEM_RULE_JOIN = 22;
    private static final int RETAILER    = 30;
    private static final int RETAILERID  = 31;
    private static final int CONSUMER = 50;
    private static final int INVOICE = 51;
    private static final int INOUTTRACKER = 52;
    private static final int ORDEREDITEMS = 53;
    private static final int CASHIERS = 54;
    /**
     * Static, so it is shared by every instance and replaced by each onCreate; query relies on
     * onCreate having set it.
     */
    private static DatabaseHelper dbHelper;
    private static final UriMatcher uriMatcher;
    // Counters that steer the guard branches
    private static int flowCounter = 0;
    private static int flowState = 1;

    public CatalogProvider() {
        float length = PointF.length(0.0F, 0.0F);
        decode(null, null, new byte[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127).intern();
    }

    @Override
    public java.lang.String getType(Uri uri) {
        int match = uriMatcher.match(uri);
        // A numeric id path is always treated as a single row.
        boolean itemType = match == SHOPID;

        // CATALOG_ITEMS skips every later check and gets the multi-row type.
        if (!itemType && match != CATALOG_ITEMS) {
            int counter = flowCounter + 37;
            flowState = counter % 128;
            // Whether ADD_ITEM or code 4 counts as a single row depends on the parity of
            // flowCounter + 37. With flowCounter still 0, 37 is odd, so ADD_ITEM is the code
            // chosen.
            itemType = counter % 2 != 0 ? match == ADD_ITEM : match == 4;
            if (!itemType && match != RETAILER && match != RETAILERID && match != 40) {
                int next = flowCounter + 105;
                flowState = next % 128;
                // Listed codes break out to the multi-row type. Any other code, NO_MATCH included,
                // returns null, the value a provider gives for a URI whose type it does not know.
                switch (match)  {
                    case DEPARTMENT:
                    case SUB_DEPARTMENT:
                    case PROVIDERS:
                    case DUPLICATES:
                    case CATALOG_INVENTORY:
                    case SALES_RULES:
                    case SALES_ITEMS:
                    case ITEM_RULE_JOIN:
                    case CONSUMER:
                    case INVOICE:
                    case INOUTTRACKER:
                    case ORDEREDITEMS:
                    case CASHIERS:
                        break;
                    default:
                        return null;
                }
            }
        }
        if (itemType) {
            // MIME type of a single row
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign expression gives 0 and the shift is 127.
            return decode(null, null, new byte[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127).intern();
        }
        // MIME type of a set of rows
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        return decode(null, null, new byte[]{}, 128 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)).intern();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only: ContentResolver writes against these URIs fail with this
        // exception.
        throw new UnsupportedOperationException("insert not supported");
    }
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        throw new UnsupportedOperationException("bulkInsert not supported");
    }
    @Override
    public int update(Uri uri, ContentValues values, java.lang.String selection, java.lang.String[] selectionArgs) {
        throw new UnsupportedOperationException("update not supported");
    }

    @Override
    public int delete(Uri uri, java.lang.String selection, java.lang.String[] selectionArgs) {
        throw new UnsupportedOperationException("delete not supported");
    }

    @Override
    public boolean onCreate() {
        AppLog.info(true, decode(null, null, new byte[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 128).intern(), "provider created ");
        // This only constructs the helper; query asks it for a readable database on every call.
        dbHelper = new DatabaseHelper(this.getContext(), decode(null, null, new byte[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127).intern(), null);
        int counter = flowState + 73;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }
    @Override
    public Cursor query(Uri uri, java.lang.String[] projection, java.lang.String selection, java.lang.String[] selectionArgs,
            java.lang.String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // In strict mode the builder checks the caller's selection on its own before running it. A
        // selection that would close the appended WHERE clause early is rejected, and the catch
        // block below turns that into a null result.
        qb.setStrict(true);
        int match = uriMatcher.match(uri);
        java.lang.String groupBy = null;
        java.lang.String having = null;

        //define table
        if (match == SHOPID) {
            // parseId reads the last path segment as a number, so .../catalogtableitems/42 limits
            // the rows to shopid=42. The # pattern only matches digits, so a non-numeric segment
            // never reaches this branch.
            qb.appendWhere("shopid=" + ContentUris.parseId(uri));
            qb.setTables("catalogtableitems");
            int counter = flowState + 83;
            flowCounter = counter % 128;
        } else {
            int counter = flowState + 19;
            flowCounter = counter % 128;
            switch (match)  {
                case CATALOG_ITEMS:
                    qb.setTables("catalogtableitems");
                    break;
                case DEPARTMENT:
                    qb.setTables("catalogtableitems");
                    // Rows whose deleted column is neither NULL nor "0" are dropped before
                    // grouping, so each group counts only live items.
                    qb.appendWhere("(deleted IS NULL OR deleted = \"0\" )");
                    groupBy = "department";
                    // count(*) >= 1 is true of every group, so this returns one row per distinct
                    // department.
                    having = "count (*) >= 1";
                    break;
                case SUB_DEPARTMENT:
                    qb.setTables("catalogtableitems");
                    qb.appendWhere("(deleted IS NULL OR deleted = \"0\" )");
                    groupBy = "subdepartment";
                    having = "count (*) >= 1";
                    break;
                case PROVIDERS:
                    qb.setTables("catalogtableitems");
                    qb.appendWhere("(deleted IS NULL OR deleted = \"0\" )");
                    groupBy = "provider";
                    having = "count (*) >= 1";
                    break;
                case DUPLICATES:
                    qb.setTables("catalogtableitems");
                    qb.appendWhere("(deleted IS NULL OR deleted = \"0\" )");
                    groupBy = "shopid";
                    // Only groups with two or more live rows pass; for example, shop ids 7, 7 and
                    // 8 return just the group for 7.
                    having = "count (*) > 1";
                    break;
                case CATALOG_INVENTORY:
                    // The LEFT JOIN keeps items that have no inventory row for the current site
                    // group code, and their inventory columns come back null. The code is placed
                    // into the join condition as returned.
                    qb.setTables("catalogtableitems LEFT JOIN CatalogInventory ON catalogtableitems.id = CatalogInventory.itemid AND CatalogInventory.site_group_code = " + StoreSettings.getSiteGroupCode());
                    break;
                case SALES_RULES:
                    qb.setTables("Sales_Rules");
                    break;
                case SALES_ITEMS:
                    qb.setTables("Sales_Items");
                    break;
                case ITEM_RULE_JOIN:
                    // Rules with no items are kept, and a rule with n items yields n rows.
                    qb.setTables("Sales_Rules LEFT JOIN Sales_Items ON (Sales_Items.rule_id = Sales_Rules.id )");
                    break;
                case CONSUMER:
                    qb.setTables("consumers");
                    int next = flowState + 91;
                    flowCounter = next % 128;
                    break;
                case INVOICE:
                    // The LEFT JOIN keeps invoices that have no consumer, with null consumer
                    // columns.
                    qb.setTables("Invoices LEFT JOIN consumers ON (Invoices.consumer_row_id = consumers.id)");
                    break;
                case INOUTTRACKER:
                    qb.setTables("In_Out_Tracker");
                    break;
                case ORDEREDITEMS:
                    // The INNER JOIN drops ordered items whose invoice row does not exist. The
                    // catalog join is limited to the current retailer id, so items not matching it
                    // come back with null catalog columns.
                    qb.setTables("OrderedItems"
                            + " INNER JOIN " + "Invoices" + " ON ("
                            + "OrderedItems" + "." + "invoice_row_id" + " = "
                            + "Invoices" + ".id)"
                            + " LEFT JOIN " + "catalogtableitems" + " ON ("
                            + "OrderedItems" + "." + "catalogid"
                            + " = " + "catalogtableitems" + ".id AND "
                            + "catalogtableitems" + "." + "retailerid"
                            + " = " + java.lang.String.valueOf(StoreSettings.getRetailerId())
                            + " ) LEFT JOIN " + "consumers" + " ON ("
                            + "Invoices" + "." + "consumer_row_id"
                            + " = " + "consumers" + ".id)"
                    );
                    break;
                case CASHIERS:
                    // Keeps only invoices whose cashier_id appears in In_Out_Tracker, and repeats
                    // an invoice once for each matching tracker row.
                    qb.setTables("Invoices INNER JOIN In_Out_Tracker ON (Invoices.cashier_id = In_Out_Tracker.cashiersid)");
                    break;
                // NO_MATCH and registered codes without a case here, such as ADD_ITEM, end up
                // here. The exception is thrown outside the try block, so it reaches the caller.
                default:
                    // If the URI doesn't match any of the known patterns, throw an exception.
                    throw new IllegalArgumentException("Unrecognized URI: " + uri);
            }
        }
        if (groupBy == null) {
            int counter = flowCounter + 117;
            flowState = counter % 128;
        }
        //store cursor
        Cursor c;
        try {
            // groupBy and having stay null for plain tables, which gives an ungrouped query. The
            // builder ANDs the caller's selection with any appendWhere filter.
            c = qb.query(
                    dbHelper.getReadableDatabase(),
                    projection,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    sortOrder);
            // The notification URI lets observers of this URI learn of changes and requery.
            // Without a context the cursor is still returned, just without that registration.
            if (getContext() != null) {
                int counter = flowCounter + 83;
                flowState = counter % 128;
                c.setNotificationUri(getContext().getContentResolver(), uri);
            } else {
                AppLog.error(true, decode(null, null, new byte[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127).intern(), "getContext is null");
            }
        }
        catch (Exception e){
            // Any failure while running the query is logged with its match code, and the caller
            // gets a null cursor, so callers must handle null.
            AppLog.error(true, decode(null, null, new byte[]{}, 126 - MotionEvent.axisFromString("")).intern(), "Exception at query id " + java.lang.String.valueOf(match) + " " + e.getMessage());
            return null;
        }
        int counter = flowCounter + 73;
        flowState = counter % 128;
        return c;
    }

    private static boolean useCharKey;
    private static boolean useByteKey;
    private static char[] keyChars;
    private static int keyOffset;
    /**
     * This table and offset belong to this class only, separate from CatalogContract's own; only
     * DecoderState is shared between the two.
     */
    static void initKeys(){
        keyChars = new char[]{};
        useCharKey = true;
        useByteKey = true;
        keyOffset = 283;
    }

    static {
        // Runs first so the decode call on the next line has its table and offset.
        initKeys();
        java.lang.String hiddenAuthority = decode(null, null, new byte[]{}, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // the same tables under the authority that the manifest gives the provider (DbContract's)
        for (java.lang.String AUTHORITY : new java.lang.String[] {hiddenAuthority, DbContract.AUTHORITY}) {
        // This is registered before the fixed AddItem text, but # only accepts digits, so
        // catalogtableitems/AddItem still yields ADD_ITEM.
        uriMatcher.addURI(AUTHORITY, "catalogtableitems/#", SHOPID);
        uriMatcher.addURI(AUTHORITY, "catalogtableitems/AddItem", ADD_ITEM);
        uriMatcher.addURI(AUTHORITY, "catalogtableitems/Department", DEPARTMENT);
        uriMatcher.addURI(AUTHORITY, "catalogtableitems/SubDepartment", SUB_DEPARTMENT);
        uriMatcher.addURI(AUTHORITY, "catalogtableitems/Providers", PROVIDERS);
        uriMatcher.addURI(AUTHORITY, "catalogtableitems/Duplicates", DUPLICATES);
        // addURI splits the path on "/", and that split drops the trailing empty segment, so this
        // matches the bare catalogtableitems path.
        uriMatcher.addURI(AUTHORITY, "catalogtableitems/", CATALOG_ITEMS);
        uriMatcher.addURI(AUTHORITY, "CatalogInventory/", CATALOG_INVENTORY);
        uriMatcher.addURI(AUTHORITY, "consumers/", CONSUMER);
        uriMatcher.addURI(AUTHORITY, "Invoices/", INVOICE);
        uriMatcher.addURI(AUTHORITY, "In_Out_Tracker/", INOUTTRACKER);
        uriMatcher.addURI(AUTHORITY, "OrderedItems/", ORDEREDITEMS);
        uriMatcher.addURI(AUTHORITY, "cashiers/", CASHIERS);
        uriMatcher.addURI(AUTHORITY, "Sales_Rules/" , SALES_RULES);
        // This two-segment path is separate from Sales_Rules, so it reaches the join case and not
        // the plain table.
        uriMatcher.addURI(AUTHORITY, "Sales_Rules/Items" , ITEM_RULE_JOIN);
        uriMatcher.addURI(AUTHORITY, "Sales_Items/" , SALES_ITEMS);
        }
        int counter = flowCounter + 63;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            ((CatalogProvider) null).superHashCode();
        }
    }

    // Rebuilds a string from reversed indices into keyChars, shifted back by keyOffset
    private static java.lang.String decode(int[] intIndices, char[] charIndices, byte[] byteIndices, int shift) {
        java.lang.String result;
        // The shared DecoderState counters make this lock necessary; without it, concurrent calls
        // from either class would corrupt each other's loops.
        synchronized (DecoderState.lock) {
            char[] table = keyChars;
            int offset = keyOffset;
            if (useByteKey) {
                char[] chars = new char[DecoderState.length = byteIndices.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // The index array is read from its end, and shift is added before the lookup.
                    // For three entries, chars[0] uses byteIndices[2] and chars[2] uses
                    // byteIndices[0].
                    chars[DecoderState.index] = (char) (table[byteIndices[DecoderState.length
                            - 1 - DecoderState.index] + shift] - offset);
                    DecoderState.index++;
                }
                return new java.lang.String(chars);
            }
            if (useCharKey) {
                char[] chars = new char[DecoderState.length = charIndices.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    chars[DecoderState.index] = (char) (table[charIndices[DecoderState.length
                            - 1 - DecoderState.index] - shift] - offset);
                    DecoderState.index++;
                }
                return new java.lang.String(chars);
            }
            char[] chars = new char[DecoderState.length = intIndices.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
                chars[DecoderState.index] = (char) (table[intIndices[DecoderState.length
                        - 1 - DecoderState.index] - shift] - offset);
                DecoderState.index++;
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
