/*
 * Rebuilds a LocationRequestValues from a Parcel, acting as its Parcelable.Creator.
 * createFromParcel reads a header that gives the end position, then reads tagged fields until it
 * reaches that position. Field ids 1 to 5 fill a boolean, a long, a float, a second long and an
 * int, in the order the constructor takes them, and any other id is skipped.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyWebPaymentApiClient implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Any field that is missing from the parcel keeps its default here: true, 50, 0.0f,
        // Long.MAX_VALUE and Integer.MAX_VALUE.
        boolean flag = true;
        long firstLong = 50;
        long secondLong = Long.MAX_VALUE;
        float floatValue = 0.0f;
        int intValue = Integer.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                flag = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                firstLong = ParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                // Field 3 is read as raw int bits, so intBitsToFloat turns it back into the same
                // float value.
                floatValue = Float.intBitsToFloat(ParcelReader.readInt(parcel, header));
            } else if (fieldId == 4) {
                secondLong = ParcelReader.readLong(parcel, header);
            } else if (fieldId != 5) {
                ParcelReader.skipField(parcel, header);
            } else {
                intValue = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestValues(flag, firstLong, floatValue, secondLong, intValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LocationRequestValues[size];
    }
}
