package o;

import android.os.Parcel;

/**
 * Values as the binder interfaces write them: booleans as an int (1 for true), nullable
 * Parcelables behind a presence flag.
 */
public final class AdsParcels {
    private AdsParcels() {
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** A nullable Parcelable: a 0 for null, else a 1 and the object. */
    public static void writeTypedObject(Parcel parcel, android.os.Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
