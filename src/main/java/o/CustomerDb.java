package o;

import android.content.Context;
import android.database.Cursor;

/**
 * The customers' database (setting useCustomerDb): a loaded document's customer is taken from
 * the consumers table by code (or phone) and set on the current order.
 */
public final class CustomerDb {
    public static final CustomerSaver INSTANCE = new CustomerSaver();

    private CustomerDb() {
    }

    public static final class CustomerSaver {

        CustomerSaver() {
        }

        /** Sets the customer of that code (or else that phone) on the current order; false if none. */
        public static boolean save(Context context, String code, String phone) {
            boolean byCode = !AppUtils.isEmpty(code);
            String[] args = {String.valueOf(Session.getRetailerId()), byCode ? code : phone};
            try (Cursor cursor = context.getContentResolver().query(DbContract.Consumers.CONTENT_URI,
                    new String[]{"id", "name", "consumer_id", "phone", "email", "shipping", "code"},
                    byCode ? "retailerid =? AND code =? " : "retailerid =? AND phone =? ", args, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return false;
                }
                OrderStore.getCurrentOrder().saveHeader(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
                return true;
            }
        }
    }
}
