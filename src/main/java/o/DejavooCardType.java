package o;

import android.os.IBinder;

/** The record that CardTypeCreator reads from a parcel: a name, a binder and two flags (fields 1 to 4). */
public final class DejavooCardType {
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
}
