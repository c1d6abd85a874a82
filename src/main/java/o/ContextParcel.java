/*
 * Parcelable value holding an id, three flags and an Android Context. The constructor receives the
 * Context as an IBinder and unwraps it through ObjectWrapperStub and BinderWrapper. writeToParcel
 * wraps it back into a binder and writes all five values as numbered fields. Android rebuilds
 * instances through CREATOR.
 */
package o;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContextParcel extends FakeLogger {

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
        // The cast assumes the unwrapped object is a Context; any other object throws
        // ClassCastException here.
        this.context = (Context) BinderWrapper.unwrap(ObjectWrapper.ObjectWrapperStub.asInterface(context));
        this.locked = locked;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The value returned by beginObject must be passed to finishObject to close this object.
        int i = ParcelWriter.beginObject(parcel);
        // The numbers 1 to 5 are the field ids under which each value is written into the parcel.
        ParcelWriter.writeString(parcel, 1, this.id, false);
        ParcelWriter.writeBoolean(parcel, 2, this.enabled);
        ParcelWriter.writeBoolean(parcel, 3, this.visible);
        ParcelWriter.writeBinder(parcel, 4, BinderWrapper.wrap(this.context)
            .asBinder(), false);
        ParcelWriter.writeBoolean(parcel, 5, this.locked);
        ParcelWriter.finishObject(parcel, i);
    }
}
