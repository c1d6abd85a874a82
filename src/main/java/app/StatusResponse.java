/*
 * Parcelable result holding a version, a ConnectionResult and ResponseDetails. writeToParcel
 * stores them as fields 1, 2 and 3 with SafeParcelWriter, and CREATOR rebuilds the object.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import o.FakeLogger;

public final class StatusResponse extends FakeLogger {
    public static final Parcelable.Creator<StatusResponse> CREATOR = new StatusResponseCreator();
    private final int version;
    private final ConnectionResult util;
    private final ResponseDetails integer;

    public StatusResponse(int version, ConnectionResult util, ResponseDetails integer) {
        this.version = version;
        this.util = util;
        this.integer = integer;
    }

    /**
     * The int argument is not used. The result has version 1, a ConnectionResult with code 8 and
     * no resolution, and null details.
     */
    public StatusResponse(int log) {
        this(new ConnectionResult(8, null), null);
    }

    /**
     * Always yields version 1 with null details, whatever is passed as the second argument.
     */
    private StatusResponse(ConnectionResult util, ResponseDetails integer) {
        this(1, util, null);
    }

    public final ConnectionResult getUtil() {
        return this.util;
    }

    public final ResponseDetails getDetails() {
        return this.integer;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the start position. finishObjectHeader later fills in the
        // object size there, so a reader can find the end.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With writeNull false, a null value writes no field at all, and the reader then keeps its
        // default for that id.
        SafeParcelWriter.writeParcelable(parcel, 2, this.util, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.integer, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
