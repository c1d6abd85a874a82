/*
 * Rebuilds ByteConvert2 objects from a Parcel by reading one strong binder each, and allocates
 * ByteConvert2 arrays of the requested size for Parcelable unpacking.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

final class BinderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ByteConvert2[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ByteConvert2(parcel.readStrongBinder());
    }
}
