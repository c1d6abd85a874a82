/*
 * Holds a version and a RequestDetails and writes them to a Parcel as fields 1 and 2 of one
 * object; RequestEnvelopeCreator reads them back.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import o.FakeLogger;
import o.ParcelWriter;

/** A sign-in request (Play services' sign-in request): its version and the account part. */
public final class RequestEnvelope extends FakeLogger {
    public static final Parcelable.Creator<RequestEnvelope> CREATOR = new RequestEnvelopeCreator();

    public final int version;
    public final RequestDetails details;

    public RequestEnvelope(int version, RequestDetails details) {
        this.version = version;
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        // The details are written with their own writeToParcel, so their numbered fields sit
        // inside field 2.
        ParcelWriter.writeParcelable(parcel, 2, details, flags, false);
        ParcelWriter.finishObject(parcel, start);
    }
}
