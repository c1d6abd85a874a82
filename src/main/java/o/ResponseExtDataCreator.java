/*
 * Rebuilds a DejavooResponseExtData from a parcel laid out as a sequence of tagged fields. It
 * reads one field header at a time until the recorded end, stores fields 1 to 4 by their id, and
 * skips any other id.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseExtDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeaderEnd(parcel);
        ExtDataParcel extData = null;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        // Status stays 1 when field 1 is absent; the other three fields stay null when they are
        // not sent.
        int statusCode = 1;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    extData = ParcelReader.readParcelable(parcel, header, ExtDataParcel.CREATOR);
                    break;
                case 3:
                    firstBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 4:
                    secondBinder = ParcelReader.readBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks the read position against the recorded end once every field has been read.
        ParcelReader.checkEnd(parcel, end);
        return new DejavooResponseExtData(statusCode, extData, firstBinder, secondBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DejavooResponseExtData[i];
    }
}
