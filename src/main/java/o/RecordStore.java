package o;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the records that the prompts save (SharedPreferences "records"): one a number, its fields joined by tabs. */
public final class RecordStore {
    static final java.lang.String PREFERENCES = "records";

    private RecordStore() {
    }

    public static void save(Context context, int number, boolean local, java.lang.String name, java.lang.String summary,
            java.lang.String text, java.lang.String extra) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        java.lang.String record = (local ? "1" : "0") + '\t' + name + '\t' + summary + '\t' + text + '\t' + extra;
        preferences.edit().putString(java.lang.String.valueOf(number), record).apply();
    }
}
