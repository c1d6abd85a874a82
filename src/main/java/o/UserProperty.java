package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The parcel of a user property that o.MeasurementService carries. The app reads none of its fields: it
 * is written as an empty safe-parcel object, and reading one skips whatever fields it holds.
 */
public final class UserProperty extends FakeLogger {
    public static final Parcelable.Creator<UserProperty> CREATOR = new Parcelable.Creator<UserProperty>() {
        @Override
        public UserProperty createFromParcel(Parcel parcel) {
            ParcelReader.skipToEnd(parcel, ParcelReader.readHeader(parcel));
            return new UserProperty();
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
