package o;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads and writes a nullable Parcelable: a 0/1 presence flag, then the value. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    /** writeTyped under the name the measurement proxy uses. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        writeTyped(parcel, value);
    }

    /** Writes the interface's binder, or null. */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
