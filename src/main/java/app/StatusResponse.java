package app;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResponse extends FakeLogger {
    public static final Parcelable.Creator<StatusResponse> CREATOR = new StatusResponseCreator();
    private final int version;
    private final StringUtil util;
    private final ResponseDetails integer;

    StatusResponse(int version, StringUtil util, ResponseDetails integer) {
        this.version = version;
        this.util = util;
        this.integer = integer;
    }

    public StatusResponse(int log) {
        this(new StringUtil(8, null), null);
    }

    private StatusResponse(StringUtil util, ResponseDetails integer) {
        this(1, util, null);
    }

    public final StringUtil getUtil() {
        return this.util;
    }

    public final ResponseDetails getDetails() {
        return this.integer;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelHelper.Writer.beginObject(parcel);
        ParcelHelper.Writer.writeInt(parcel, 1, this.version);
        ParcelHelper.Writer.writeParcelable(parcel, 2, this.util, flags, false);
        ParcelHelper.Writer.writeParcelable(parcel, 3, this.integer, flags, false);
        ParcelHelper.Writer.finishObject(parcel, start);
    }
}
