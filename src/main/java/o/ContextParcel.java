package o;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContextParcel extends SafeParcelBase {

    public static final Parcelable.Creator<ContextParcel> CREATOR = new ContextParcelCreator();

    private final boolean enabled;
    private final java.lang.String id;
    private final boolean visible;
    private final Context context;
    private final boolean locked;

    ContextParcel(
        java.lang.String id,
        boolean enabled,
        boolean visible,
        IBinder context,
        boolean locked) {
        this.id = id;
        this.enabled = enabled;
        this.visible = visible;
        // The binder is unwrapped back into a Context here and rewrapped in writeToParcel.
        this.context = (Context) BinderWrapper.unwrap(RemoteObject.Stub.asInterface(context));
        this.locked = locked;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The value returned by beginObject must be passed to endObject to close this object.
        int i = ParcelSupport.Writer.beginObject(parcel);
        // Field ids 1 to 5 must match what ContextParcelCreator reads, including the order of the
        // three booleans.
        ParcelSupport.Writer.writeString(parcel, 1, this.id, false);
        ParcelSupport.Writer.writeBoolean(parcel, 2, this.enabled);
        ParcelSupport.Writer.writeBoolean(parcel, 3, this.visible);
        ParcelSupport.Writer.writeBinder(parcel, 4, BinderWrapper.wrap(this.context)
            .asBinder(), false);
        ParcelSupport.Writer.writeBoolean(parcel, 5, this.locked);
        ParcelSupport.Writer.endObject(parcel, i);
    }
}
