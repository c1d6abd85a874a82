/*
 * Rebuilds a ParcelRecord from a parcel written as a header followed by tagged fields. readHeader
 * gives the end position, and the loop reads one field header at a time until the parcel position
 * reaches it. Each known field id (2 to 25, except 20) is stored in a local. Unknown ids are
 * skipped by size, and the record is built after ensureAtEnd is called with the end position.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ShowDividerVerticalCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // read is the end position of this record's data, not a field count, since the loop
        // compares it with dataPosition.
        int read = ParcelReader.readHeader(parcel);
        long j = 0L;
        long j2 = 0L;
        long j3 = 0L;
        long j4 = 0L;
        long j5 = 0L;
        java.lang.String str = null;
        java.lang.String str2 = null;
        java.lang.String str3 = null;
        java.lang.String str4 = null;
        java.lang.String str5 = null;
        java.lang.String str6 = null;
        java.lang.String str7 = null;
        // A null Boolean means field 21 was absent, which stays distinct from an explicit false.
        Boolean bool = null;
        ArrayList<java.lang.String> arrayList = null;
        java.lang.String str8 = null;
        // Field 11 defaults to the smallest int value, widened to long, when it is absent, not to
        // zero.
        long j6 = -2147483648L;
        java.lang.String str9 = "";
        boolean z = true;
        boolean z2 = false;
        int i = 0;
        boolean z3 = true;
        boolean z4 = true;
        boolean z5 = false;
        while (parcel.dataPosition() < read) {
            // The field header carries the id and is passed back to each reader so it can tell the
            // field's size.
            int header = ParcelReader.readFieldHeader(parcel);
            // If an id appears twice, the later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    str = ParcelReader.readString(parcel, header);
                    continue;
                case 3:
                    str2 = ParcelReader.readString(parcel, header);
                    continue;
                case 4:
                    str3 = ParcelReader.readString(parcel, header);
                    continue;
                case 5:
                    str4 = ParcelReader.readString(parcel, header);
                    continue;
                case 6:
                    j = ParcelReader.readLong(parcel, header);
                    continue;
                case 7:
                    j2 = ParcelReader.readLong(parcel, header);
                    continue;
                case 8:
                    str5 = ParcelReader.readString(parcel, header);
                    continue;
                case 9:
                    z = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 10:
                    z2 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 11:
                    j6 = ParcelReader.readLong(parcel, header);
                    continue;
                case 12:
                    str6 = ParcelReader.readString(parcel, header);
                    continue;
                case 13:
                    j3 = ParcelReader.readLong(parcel, header);
                    continue;
                case 14:
                    j4 = ParcelReader.readLong(parcel, header);
                    continue;
                case 15:
                    i = ParcelReader.readInt(parcel, header);
                    continue;
                case 16:
                    z3 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 17:
                    z4 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 18:
                    z5 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 19:
                    str7 = ParcelReader.readString(parcel, header);
                    continue;
                case 21:
                    bool = ParcelReader.readBooleanObject(parcel, header);
                    continue;
                case 22:
                    j5 = ParcelReader.readLong(parcel, header);
                    continue;
                case 23:
                    arrayList = ParcelReader.readStringList(parcel, header);
                    continue;
                case 24:
                    str8 = ParcelReader.readString(parcel, header);
                    continue;
                case 25:
                    str9 = ParcelReader.readString(parcel, header);
                    continue;
                default:
                    // Skipping unknown ids keeps parsing aligned, so ids this creator does not
                    // handle do not stop it from reading later fields.
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, read);
        // Arguments follow field-id order 2 through 25 with no 20; a change to the ParcelRecord
        // constructor must keep this mapping, or values land in the wrong fields.
        return new ParcelRecord(str, str2, str3, str4, j, j2, str5, z, z2, j6, str6, j3, j4, i, z3, z4, z5, str7, bool, j5, arrayList, str8, str9);
    }
}
