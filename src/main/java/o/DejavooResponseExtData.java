package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The update of a listener registration that o.ResponseListener receives and o.ResponseExtDataCreator
 * reads back: the operation (1 add, 2 remove), its request, the listener's binder and the callback's
 * binder, as safe-parcel fields 1 to 4.
 */
public final class DejavooResponseExtData extends FakeLogger {
    public static final Parcelable.Creator CREATOR = new ResponseExtDataCreator();
    public final int operation;
    public final ExtDataParcel request;
    public final IBinder listener;
    public final IBinder callback;

    public DejavooResponseExtData(int operation, ExtDataParcel request, IBinder listener, IBinder callback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, operation);
        SafeParcelWriter.writeParcelable(parcel, 2, request, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 3, listener, false);
        SafeParcelWriter.writeIBinder(parcel, 4, callback, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
