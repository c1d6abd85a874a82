package o;

import android.os.IBinder;
import android.os.Parcel;

/** The record that CardTypeCreator reads from a parcel: a name, a binder and two flags (fields 1 to 4). */
public final class DejavooCardType extends FakeLogger {
    public final java.lang.String name;
    public final IBinder binder;
    public final boolean first;
    public final boolean second;

    public DejavooCardType(java.lang.String name, IBinder binder, boolean first, boolean second) {
        this.name = name;
        this.binder = binder;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field ids 1 to 4, as o.CardTypeCreator reads them back.
        int scoped = ParcelWriter.beginObject(out);
        ParcelWriter.writeString(out, 1, this.name, false);
        ParcelWriter.writeBinder(out, 2, this.binder, false);
        ParcelWriter.writeBoolean(out, 3, this.first);
        ParcelWriter.writeBoolean(out, 4, this.second);
        ParcelWriter.finishObject(out, scoped);
    }
}
