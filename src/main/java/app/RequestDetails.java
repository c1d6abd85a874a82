/*
 * Carries a version, an account and a session id through a Parcel as one object of numbered
 * fields. writeToParcel writes them under ids 1, 2 and 3 between beginObject and finishObject.
 * CREATOR reads field headers until the object's end and picks each value by its id, so the fields
 * may come in any order.
 */
package app;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import o.FakeLogger;
import o.ParcelReader;
import o.ParcelWriter;

/** The account part of a sign-in request (Play services' account request): version, account, session id. */
public final class RequestDetails extends FakeLogger {
    public static final Parcelable.Creator<RequestDetails> CREATOR = new Parcelable.Creator<RequestDetails>() {
        @Override
        public RequestDetails createFromParcel(Parcel parcel) {
            // end is the position where the object's data stops; the loop below reads fields until
            // the parcel's position reaches it.
            int end = ParcelReader.beginObject(parcel);
            // A field that is absent from the parcel keeps its default here: version 0, account
            // null, sessionId 0.
            int version = 0;
            Account account = null;
            int sessionId = 0;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readFieldHeader(parcel);
                switch (ParcelReader.fieldId(header)) {
                    case 1:
                        version = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 3:
                        sessionId = ParcelReader.readInt(parcel, header);
                        break;
                    // A field id other than 1, 2 or 3 is skipped, so a parcel that carries more
                    // fields than this class knows still reads.
                    default:
                        ParcelReader.skipField(parcel, header);
                        break;
                }
            }
            ParcelReader.checkEnd(parcel, end);
            return new RequestDetails(version, account, sessionId);
        }

        @Override
        public RequestDetails[] newArray(int size) {
            return new RequestDetails[size];
        }
    };

    public final int version;
    public final Account account;
    public final int sessionId;

    public RequestDetails(int version, Account account, int sessionId) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        // The ids written here must match the cases in createFromParcel, or a read value lands in
        // the wrong field.
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        ParcelWriter.writeInt(parcel, 3, sessionId);
        ParcelWriter.finishObject(parcel, start);
    }
}
