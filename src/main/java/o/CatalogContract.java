/*
 * Builds the content URIs through which the catalog provider's tables and grouped views are
 * reached. One base URI, whose scheme and authority come from decode at class load, is handed out
 * by baseUri. Each nested holder class appends one or more path segments to that base the first
 * time it is used. The static block must run initKeys before decode, since decode reads keyChars
 * and keyOffset, and Uris gives second names to two of the CatalogTableItems URIs.
 */
package o;

import android.graphics.Color;
import android.net.Uri;
import android.provider.BaseColumns;
import android.view.KeyEvent;

public final class CatalogContract implements BaseColumns {

    private static boolean useCharKey;
    private static boolean useByteKey;
    private static char[] keyChars;
    private static int keyOffset;
    /**
     * Sets the table and offset that decode reads, so it must run before any decode call. Both
     * flags end up true, so decode takes its byteIndices path.
     */
    static void initKeys(){
        keyChars = new char[]{};
        useCharKey = true;
        useByteKey = true;
        keyOffset = 249;
    }
    // Counters that steer the guard branches
    private static int x = 1;
    private static int y = 0;

    public CatalogContract() {}

    // Rebuilds a string from reversed indices into keyChars, shifted back by keyOffset
    private static java.lang.String decode(int[] intIndices, char[] charIndices, byte[] byteIndices, int shift) {
        java.lang.String result;
        // The loop index and length live in the shared DecoderState fields rather than in locals.
        // The lock keeps concurrent decode calls, including those from CatalogProvider, which uses
        // the same fields, from overwriting each other's counters.
        synchronized (DecoderState.lock) {
            char[] table = keyChars;
            int offset = keyOffset;
            if (useByteKey) {
                char[] chars = new char[DecoderState.length = byteIndices.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // Output is filled front to back while the index array is read back to front,
                    // and shift is added to each index before the lookup. For a three-entry array,
                    // chars[0] comes from table[byteIndices[2] + shift] - offset, and chars[2]
                    // comes from byteIndices[0].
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

    /**
     * Returns the shared BASE_URI; the counter arithmetic changes y but never x or the returned
     * value. After the static block x is 83, so y goes to 70 and then to 84, next is 84 (even),
     * and the parity branch is skipped on every call.
     */
    static Uri baseUri() {
        int counter = x + 115;
        y = counter % 128;
        Uri uri = BASE_URI;
        int next = x + 1;
        y = next % 128;
        if (next % 2 != 0) {
            ((CatalogContract) null).superHashCode();
        }
        return uri;
    }

    /* URIs of the catalog items table and its grouped views */
    public static final class CatalogTableItems {
        /**
         * A holder's URIs are built when that holder class is first touched; the call to baseUri
         * makes sure the outer class, and with it BASE_URI, is loaded first.
         */
        public static final Uri CONTENT_URI =
                baseUri().buildUpon().appendPath("catalogtableitems").build();
        /**
         * Each grouped path is the items path plus one segment, for example
         * .../catalogtableitems/Department, which the provider turns into a query grouped on one
         * column.
         */
        public static final Uri DEPARTMENT_URI =
                baseUri().buildUpon().appendPath("catalogtableitems").appendPath("Department").build();
        public static final Uri SUB_DEPARTMENT_URI =
                baseUri().buildUpon().appendPath("catalogtableitems").appendPath("SubDepartment").build();
        public static final Uri PROVIDERS_URI =
                baseUri().buildUpon().appendPath("catalogtableitems").appendPath("Providers").build();
        /**
         * The provider answers this path with the shop ids that occur on more than one undeleted
         * item.
         */
        public static final Uri DUPLICATES_URI =
                baseUri().buildUpon().appendPath("catalogtableitems").appendPath("Duplicates").build();
    }

    /* the shop ids that stand more than once, and the items */
    public static final class Uris {
        /**
         * These are the very Uri objects held by CatalogTableItems, not new builds, so they are
         * equal even by reference.
         */
        public static final Uri SHOPS = CatalogTableItems.DUPLICATES_URI;
        public static final Uri ITEMS = CatalogTableItems.CONTENT_URI;
    }

    public static final class CatalogInventory {
        public static final Uri CONTENT_URI =
                baseUri().buildUpon().appendPath("CatalogInventory").build();
    }

    public static final class Consumers {
        public static final Uri CONTENT_URI =
                baseUri().buildUpon().appendPath("consumers").build();
    }

    public static final class Invoices {
        public static final Uri CONTENT_URI =
                baseUri().buildUpon().appendPath("Invoices").build();
     }
    public static final class InOutTracker {
        public static final Uri CONTENT_URI =
                baseUri().buildUpon().appendPath("In_Out_Tracker").build();
    }
    public static final class SalesRules{
        public static final Uri CONTENT_URI =
            baseUri().buildUpon().appendPath("Sales_Rules").build();
        /**
         * The provider serves Sales_Rules/Items as a left join of rules to their items, not as a
         * table of its own.
         */
        public static final Uri ITEMS_URI =
                baseUri().buildUpon().appendPath("Sales_Rules").appendPath("Items").build();
    }

    public static final class SalesItems{
        public static final Uri CONTENT_URI =
            baseUri().buildUpon().appendPath("Sales_Items").build();
        }

    public static final class OrderedItems{
        public static final Uri CONTENT_URI =
            baseUri().buildUpon().appendPath("OrderedItems").build();

    }


    /**
     * Assigned only in the static block below. Static initialisers run in textual order, so x and
     * y already hold 1 and 0 when it is built.
     */
    private static final Uri BASE_URI;

    static {
        // Must come before the decode calls, which read the keyChars and keyOffset that initKeys
        // sets.
        initKeys();
        // Only scheme and authority are set, so the base has no path and each holder adds its own
        // segments.
        BASE_URI = new Uri.Builder()
                .scheme(decode(null, null, new byte[]{}, 127 - Color.green(0)).intern())
                .authority(decode(null, null, new byte[]{}, KeyEvent.keyCodeFromString("") + 127).intern())
                .build();
        // With y still 0 here, x becomes 83, and it stays at that value from then on.
        int counter = y + 83;
        x = counter % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
