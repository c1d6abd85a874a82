package o;

import android.content.Context;

/** The local store under the name the item-update task uses. */
public class LocalDatabase extends Database {
    public LocalDatabase(Context context) {
        super(context);
    }

    public static void register(Class<?> model) {
        registerTable(model);
    }
}
