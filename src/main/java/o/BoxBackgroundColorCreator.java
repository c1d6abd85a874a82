/*
 * Reads a tagged-field parcel into a StatusResponse. The header gives the end offset, each field
 * is then dispatched by its id until that offset is reached, and the three collected values go to
 * the constructor.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import app.ResponseDetails;
import app.StatusResponse;

/**
 * Parcelable creator that rebuilds StatusResponse from a parcel.
 */
public final class BoxBackgroundColorCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int size) {
        return new StatusResponse[size];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        ConnectionResult util = null;
        ResponseDetails nested = null;
        int value = 0;
        // Field 1 is an int, field 2 a ConnectionResult and field 3 a ResponseDetails. Unknown ids
        // are skipped, absent fields keep 0 or null, and a repeated id overwrites the earlier
        // value.
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.fieldId(header)) {
                default: {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                case 3: {
                    nested = ParcelReader.readParcelable(parcel, header, ResponseDetails.CREATOR);
                    continue;
                }
                case 2: {
                    util = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    continue;
                }
                case 1: {
                    value = ParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        // Checks the position against the end offset read from the header before the result is
        // built.
        ParcelReader.checkEnd(parcel, end);
        return new StatusResponse(value, util, nested);
    }
}
