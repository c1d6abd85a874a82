/*
 * Rebuilds a DejavooPrintoutLineItem$Builder from a parcel. ParcelReader reads the object header
 * to get its end position, then reads each field header in turn, keeps field 1 as a Status and
 * skips every other field until it reaches that end.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** Reads an o.DejavooPrintoutLineItem$Builder: its Status is field 1; other fields are skipped. */
final class StatusHolderCreator implements Parcelable.Creator<DejavooPrintoutLineItem$Builder> {
    @Override
    public final DejavooPrintoutLineItem$Builder createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // If field 1 is absent, status stays null; if it appears more than once, the last
            // value read is kept.
            if (ParcelReader.getFieldId(header) == 1) {
                status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new DejavooPrintoutLineItem$Builder(status);
    }

    @Override
    public final DejavooPrintoutLineItem$Builder[] newArray(int size) {
        return new DejavooPrintoutLineItem$Builder[size];
    }
}
