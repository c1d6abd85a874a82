/*
 * Rebuilds a RequestEnvelope from a parcel by reading tagged fields until the object's recorded
 * end position.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import o.ParcelReader;

public final class RequestEnvelopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        RequestDetails details = null;
        int intValue = 0;

        int end = ParcelReader.beginObject(parcel);

        // Field 1 is read as the int and field 2 as RequestDetails. Unknown ids are skipped, and a
        // missing field leaves 0 or null.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);

            switch (ParcelReader.fieldId(header)) {
                case 1:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    details = ParcelReader.readParcelable(parcel, header, RequestDetails.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        // Verifies that reading stopped exactly at the object's end position.
        ParcelReader.checkEnd(parcel, end);
        return new RequestEnvelope(intValue, details);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RequestEnvelope[size];
    }
}
