/*
 * Rebuilds a StatusResponse from a parcel in the safe-parcel layout. It walks the tagged fields up
 * to the object's end and keeps field ids 1 to 3. It then constructs the response from whatever of
 * them it found.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads an app.StatusResponse as it writes itself: version (1), connection result (2), details (3). */
final class StatusResponseCreator implements Parcelable.Creator<StatusResponse> {
    @Override
    public StatusResponse createFromParcel(Parcel parcel) {
        // end is the offset just past this object. Fields missing from the parcel keep version 0
        // and a null result and details.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ConnectionResult result = null;
        ResponseDetails details = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    result = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    details = SafeParcelReader.createParcelable(parcel, header, ResponseDetails.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by the size in their header, so a parcel with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This fails when the reading position is not exactly end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResponse(version, result, details);
    }

    @Override
    public StatusResponse[] newArray(int size) {
        return new StatusResponse[size];
    }
}
