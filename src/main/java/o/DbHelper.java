package o;

import android.content.Context;

/** The local store under the name the Bluetooth discovery receiver opens. */
public class DbHelper extends DatabaseHelper {
    public DbHelper(Context context) {
        super(context);
    }
}
