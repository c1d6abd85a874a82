/*
 * Holds a version, a status code and an optional resolution Intent as a Google Play services
 * Result, mapping the code to a Status and writing itself in SafeParcel format.
 */
package o;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolutionResult extends FakeLogger implements Result {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ResolutionResultCreator();
    private final int version;
    private Intent resolution;
    private int statusCode;

    ResolutionResult(int version, int statusCode, Intent resolution) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    /**
     * Chained through the private constructor, this ends with version 2, status 0 and a null
     * resolution.
     */
    public ResolutionResult() {
        this(0, null);
    }

    private ResolutionResult(int statusCode, Intent resolution) {
        this(2, 0, null);
    }

    @Override
    public final com.google.android.gms.common.api.Status getStatus() {
        // Only code 0 is success; any other value, positive or negative, reports RESULT_CANCELED.
        if (this.statusCode == 0) {
            return com.google.android.gms.common.api.Status.RESULT_SUCCESS;
        }
        return com.google.android.gms.common.api.Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are numbered 1 to 3 inside the header; with writeNull false, a null resolution
        // leaves field 3 out.
        int dataPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, dataPosition);
    }
}
