package o;

import android.os.IBinder;

/** A binder with its name and three flags, as ParcelableCreator reads it. */
public final class BinderInfo {
    public final java.lang.String name;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final IBinder binder;
    public final boolean lastFlag;

    public BinderInfo(java.lang.String name, boolean firstFlag, boolean secondFlag, IBinder binder, boolean lastFlag) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.binder = binder;
        this.lastFlag = lastFlag;
    }
}
