package o;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolutionResult extends SafeParcelableBase implements StatusResult {
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ResolutionResultCreator();
    private final int version;
    private Intent resolution;
    private int statusCode;

    ResolutionResult(int version, int statusCode, Intent resolution) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public ResolutionResult() {
        this(0, null);
    }

    private ResolutionResult(int statusCode, Intent resolution) {
        this(2, 0, null);
    }

    @Override
    public final com.google.android.gms.common.api.Status getStatus() {
        if (this.statusCode == 0) {
            return com.google.android.gms.common.api.Status.IconCompatParcelizer;
        }
        return com.google.android.gms.common.api.Status.read;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int dataPosition = ParcelSupport.Writer.beginHeader(parcel);
        ParcelSupport.Writer.writeInt(parcel, 1, this.version);
        ParcelSupport.Writer.writeInt(parcel, 2, this.statusCode);
        ParcelSupport.Writer.writeParcelable(parcel, 3, this.resolution, flags, false);
        ParcelSupport.Writer.finishHeader(parcel, dataPosition);
    }
}
