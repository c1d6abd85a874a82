/*
 * Rebuilds an entry from a safe-parcel object. readHeader gives the end position, then each field
 * header is read and dispatched on its id until the position reaches the end. Fields may arrive in
 * any order. Any id other than 1 to 7 is skipped by its size.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads o.ParcelableEntry back from the fields 1-7 that its writeToParcel writes. */
final class ParcelableEntryCreator implements Parcelable.Creator<ParcelableEntry> {
    @Override
    public ParcelableEntry createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep these defaults of 0, false or null, since the writer
        // may leave out null values.
        long startTime = 0;
        long endTime = 0;
        boolean enabled = false;
        java.lang.String tag = null;
        java.lang.String key = null;
        java.lang.String label = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    startTime = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endTime = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    tag = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    key = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    label = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        // Fails if the last field read past the object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableEntry(startTime, endTime, enabled, tag, key, label, extras);
    }

    @Override
    public ParcelableEntry[] newArray(int size) {
        return new ParcelableEntry[size];
    }
}
