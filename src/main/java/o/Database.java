package o;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The local store under the name the sales-rule tasks use; a model is registered before its table is read. */
public class Database extends DatabaseHelper {
    static final Set<Class<?>> registered = new CopyOnWriteArraySet<>();

    public Database(Context context) {
        super(context);
    }

    public static void registerTable(Class<?> model) {
        registered.add(model);
    }
}
