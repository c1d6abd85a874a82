/*
 * Parcelable creator that rebuilds DejavooTerminal$a$a objects from a parcel. The parcel is
 * written as a header-delimited run of numbered fields.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class GetParamsConvertor implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DejavooTerminal$a$a[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader gives the position where this object's data ends, and the loop reads fields
        // until dataPosition reaches it.
        int readHeader = ParcelReader.readHeader(parcel);
        // A field that is absent leaves its default here (0 or null) in the built object.
        int i = 0;
        java.lang.String str = null;
        // field 1 holds the int, field 2 the string; any other field is skipped
        while (parcel.dataPosition() < readHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readFieldHeader);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, readFieldHeader);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, readFieldHeader);
            } else {
                str = ParcelReader.createString(parcel, readFieldHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, readHeader);
        return new DejavooTerminal$a$a(i, str);
    }
}
