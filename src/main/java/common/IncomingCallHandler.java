package common;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;
import o.AppLog;
import o.DatabaseHelper;

/**
 * Handles a ringing call that PhoneCallReceiver hands on: looks the number up among the store's
 * consumers and shows the caller's name, so the cashier knows who is calling.
 */
public final class IncomingCallHandler {
    private final Context context;

    public IncomingCallHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Returns the consumer's name for the number, or null when none has it. */
    public java.lang.String handle(java.lang.String tag, java.lang.String number, Object extra) {
        java.lang.String name = findConsumer(number);
        AppLog.debug(true, tag, "incoming call " + number + " : " + name);
        if (name != null) {
            Toast.makeText(context, name + " (" + number + ")", Toast.LENGTH_LONG).show();
        }
        return name;
    }

    private java.lang.String findConsumer(java.lang.String number) {
        try (DatabaseHelper helper = new DatabaseHelper(context);
             Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT name FROM consumers WHERE phone = ? LIMIT 1", new java.lang.String[]{number})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
