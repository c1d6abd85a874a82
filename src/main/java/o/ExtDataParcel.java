package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The request that an o.DejavooResponseExtData carries as its field 2: a safe-parcel object whose
 * fields no caller reads, so they are skipped when it is read back.
 */
public final class ExtDataParcel extends FakeLogger {
    public static final Parcelable.Creator<ExtDataParcel> CREATOR = new Parcelable.Creator<ExtDataParcel>() {
        @Override
        public ExtDataParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeaderEnd(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipField(parcel, ParcelReader.readFieldHeader(parcel));
            }
            ParcelReader.checkEnd(parcel, end);
            return new ExtDataParcel();
        }

        @Override
        public ExtDataParcel[] newArray(int size) {
            return new ExtDataParcel[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
