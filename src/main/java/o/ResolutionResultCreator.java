/*
 * Rebuilds a ResolutionResult from a parcel of tagged fields. It reads the header that gives where
 * the data ends, reads one field after another by its id up to that end, and builds the result
 * from the values found.
 */
package o;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads an o.ResolutionResult: version (1), status code (2) and resolution Intent (3); other fields are skipped. */
final class ResolutionResultCreator implements Parcelable.Creator<ResolutionResult> {
    @Override
    public final ResolutionResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // A field missing from the parcel keeps its default here: 0 for the version and status
        // code, and null for the Intent.
        int version = 0;
        int statusCode = 0;
        Intent resolution = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    resolution = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // An unknown field id is passed over, so a parcel with extra fields still
                    // reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ResolutionResult(version, statusCode, resolution);
    }

    @Override
    public final ResolutionResult[] newArray(int size) {
        return new ResolutionResult[size];
    }
}
