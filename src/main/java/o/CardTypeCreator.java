/*
 * Rebuilds DejavooCardType objects from a parcel of tagged fields and makes typed arrays of them.
 * Field 1 is a string, field 2 a binder, and fields 3 and 4 are booleans. Unknown ids are skipped,
 * absent fields keep null or false, and the end position is checked after the loop.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class CardTypeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int n) {
        return new DejavooCardType[n];
    }

    // Reads the fields one by one up to the object's end position
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.readObjectEnd(parcel);
        boolean bl = false;
        java.lang.String string = null;
        IBinder iBinder = null;
        boolean bl3 = false;
        // Reads until the end position found by readObjectEnd, so the fields may arrive in any
        // order.
        while (parcel.dataPosition() < n) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.fieldId(header)) {
                default: {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                case 4: {
                    bl3 = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 3: {
                    bl = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 2: {
                    iBinder = ParcelReader.readBinder(parcel, header);
                    continue;
                }
                case 1: {
                    string = ParcelReader.readString(parcel, header);
                }
            }
        }
        ParcelReader.checkAtEnd(parcel, n);
        return new DejavooCardType(string, iBinder, bl, bl3);
    }

}
