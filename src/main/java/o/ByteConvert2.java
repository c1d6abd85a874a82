package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a binder through a parcel (GMS's BinderWrapper shape), under the name its creator
 * uses; not the vendor utility com.meltatia.sdk.util.ByteConvert2.
 */
public final class ByteConvert2 implements Parcelable {
    public static final Parcelable.Creator<ByteConvert2> CREATOR = new BinderCreator();

    final IBinder binder;

    public ByteConvert2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
