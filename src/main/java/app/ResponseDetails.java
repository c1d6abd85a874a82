/*
 * Reads and writes a version and an account name as a safe-parcelable object with fields 1 and 2,
 * using Play services' SafeParcelReader and SafeParcelWriter; the reader matches on field id, so
 * field order does not matter.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import o.FakeLogger;

/** The details part of an app.StatusResponse (field 3): its version and the account it resolved to. */
public final class ResponseDetails extends FakeLogger {
    public static final Parcelable.Creator<ResponseDetails> CREATOR = new Parcelable.Creator<ResponseDetails>() {
        @Override
        public ResponseDetails createFromParcel(Parcel parcel) {
            // validateObjectHeader checks the object header and returns the position where the
            // object's data ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            String account = null;
            while (parcel.dataPosition() < end) {
                // Each field header carries the field id, and getFieldId extracts it to choose the
                // reader.
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        account = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        // Field ids it does not know are skipped, so a parcel with extra fields
                        // still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // ensureAtEnd throws when the reads did not stop exactly at end, which catches a
            // length mismatch.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ResponseDetails(version, account);
        }

        @Override
        public ResponseDetails[] newArray(int size) {
            return new ResponseDetails[size];
        }
    };

    final int version;
    final String account;

    public ResponseDetails(int version, String account) {
        this.version = version;
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // fills in the length once the fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        // With false passed here, a null account writes no field at all, so the reader keeps its
        // null default.
        SafeParcelWriter.writeString(parcel, 2, account, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
