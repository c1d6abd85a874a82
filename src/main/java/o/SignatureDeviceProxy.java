package o;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The event store's database (o.SignatureDeviceFactory builds it from the database's name and schema
 * version). No table of it is read or written in the first commit, so it makes none.
 */
public final class SignatureDeviceProxy extends SQLiteOpenHelper {
    public SignatureDeviceProxy(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
