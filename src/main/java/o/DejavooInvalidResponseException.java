/*
 * Parcelable.Creator that rebuilds a VersionedFeature from a parcel of numbered fields and creates
 * typed arrays for it.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class DejavooInvalidResponseException implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new VersionedFeature[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: name null, int 0, long -1.
        java.lang.String name = null;
        long longValue = -1;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                name = ParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                intValue = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = ParcelReader.readLong(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object end taken from the header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new VersionedFeature(name, intValue, longValue);
    }
}
