/*
 * Parcelable Result that carries a Status. writeToParcel stores the status as safe-parcel field 1.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DejavooPrintoutLineItem$Builder extends FakeLogger implements Result {
    /**
     * Shared instance for callers that just need a successful result.
     */
    public static final DejavooPrintoutLineItem$Builder DEFAULT = new DejavooPrintoutLineItem$Builder(com.google.android.gms.common.api.Status.RESULT_SUCCESS);
    public static final Parcelable.Creator<DejavooPrintoutLineItem$Builder> CREATOR = new StatusHolderCreator();
    private final com.google.android.gms.common.api.Status status;

    public DejavooPrintoutLineItem$Builder(com.google.android.gms.common.api.Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here must be passed to finishObjectHeader to close the
        // object.
        int scoped = SafeParcelWriter.beginObjectHeader(parcel);
        // The flags given to writeToParcel are passed on to the nested Status.
        SafeParcelWriter.writeParcelable(parcel, 1, getStatus(), i, false);
        SafeParcelWriter.finishObjectHeader(parcel, scoped);
    }

    @Override
    public final com.google.android.gms.common.api.Status getStatus() {
        return this.status;
    }
}
